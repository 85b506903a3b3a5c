package effects;

import android.os.SystemClock;

/**
 * A few effects, each started by add (taking the oldest slot) and shown for LIFE milliseconds; this pool
 * has no look (effects off: NONE is the view that shows nothing). Subclasses place and draw them.
 */
public class EffectPool implements EffectView {

	public static final EffectPool NONE = new EffectPool();
	public static final int LIFE = 640;

	public final int[] values, xs, ys;
	public final long[] starts;
	public int next;

	public EffectPool() {
		this(5);
	}

	public EffectPool(final int count) {
		values = new int[count];
		xs = new int[count];
		ys = new int[count];
		starts = new long[count];
		java.util.Arrays.fill(starts, -LIFE);
	}

	public void add(final int value) {
		values[next] = value;
		starts[next] = SystemClock.uptimeMillis();
		next = (next + 1) % values.length;
	}

	/** Milliseconds effect i has been showing. */
	public long age(final int i) {
		return SystemClock.uptimeMillis() - starts[i];
	}

	@Override
	public void render(final ui.Graphics graphics) {
		for (int i = 0; i < values.length; i++) {
			if (age(i) < LIFE) {
				draw(graphics, i);
			}
		}
	}

	/** Draws effect i. */
	public void draw(final ui.Graphics graphics, final int i) {
	}
}
