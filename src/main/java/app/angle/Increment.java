/*
 * Wraps a fixed step size in degrees, and on construction queries the shared integer cache with
 * values derived from AngleTable's right angles.
 */
package app.angle;

import metrics.IntegerCache;
import strings.Builders;

public final class Increment {
	
	public final short step;
	
	public Increment(final short step) {
		this.step = step;
		AngleTable table = AngleTable.getInstance();
		/* query the cache with each right angle divided by the step (0 undivided) */
		IntegerCache.instance.get (table.angle180.value / step);
		IntegerCache.instance.get (table.angle0.value);
		IntegerCache.instance.get (table.angle270.value / step);
		IntegerCache.instance.get (table.angle90.value / step);
	}
	
	@Override
	public final String toString() {
		return Builders.builder("Inc: ").append(this.step).toString();
	}

}
