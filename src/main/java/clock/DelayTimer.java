package clock;

import android.os.SystemClock;

/**
 * Times a delay in milliseconds from its last restart (made: started).
 */
public class DelayTimer {

	public final int delay;
	public long start;

	public DelayTimer(final int delay) {
		this.delay = delay;
		restart();
	}

	public boolean isElapsed() {
		return SystemClock.uptimeMillis() - start >= delay;
	}

	public void restart() {
		start = SystemClock.uptimeMillis();
	}

	/** Elapsed, and then timing again: true at most once a delay. */
	public boolean isReady() {
		if (!isElapsed()) {
			return false;
		}
		restart();
		return true;
	}
}
