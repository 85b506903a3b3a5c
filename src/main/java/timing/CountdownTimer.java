package timing;

/**
 * Counts a duration down, one tick a frame; running until nothing remains. Starts running when made.
 */
public class CountdownTimer {

	public int duration;
	public int left;

	public CountdownTimer(final int duration) {
		start(duration);
	}

	public boolean isRunning() {
		return left > 0;
	}

	public void start(final int duration) {
		this.duration = duration;
		left = duration;
	}

	public int remaining() {
		return left;
	}

	public void tick() {
		if (left > 0) {
			left--;
		}
	}
}
