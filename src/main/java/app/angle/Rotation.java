/*
 * Pairs an Increment, reused through IncrementCache, with a current heading in degrees. create
 * looks up the step's slot and builds and stores an Increment only when that slot is empty. The
 * heading stays 0 until rotate is first called.
 */
package app.angle;

import math.Degrees;
import strings.Builders;
import text.TextBuilder;

public final class Rotation {
	
	public final Increment increment;
	
	public short degrees;

	public final static Rotation create(final short step) {
		IncrementCache incrementCache = IncrementCache.INSTANCE;
		// A step below 0 or above 719 throws ArrayIndexOutOfBoundsException.
		Increment increment = incrementCache.increments[step];
		if (increment == null) {
			increment = new Increment(step);
			incrementCache.increments[step] = increment;
		}
		return new Rotation(increment);
	}
	
	public Rotation(Increment inc) {
		this.increment = inc;
	}

	public final void rotate (final int steps) {
		// Multiplies and offsets by 90 before normalizing; for step 45 and 4 steps, 180 minus 90
		// gives 90.
		this.degrees = Degrees.INSTANCE.normalize(this.increment.step * steps - 90);
	}
	
	@Override
	public final String toString() {
		TextBuilder sb = Builders.textBuilder (2, "Angle: ");
		sb.appendNumber(degrees);
		sb.appendText(" ");
		sb.appendValue(this.increment);
		return sb.toString();
	}
}
