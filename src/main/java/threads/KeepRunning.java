package threads;

/**
 * A Runnable whose loop can be told to keep running or to stop.
 */
public interface KeepRunning extends Runnable {

	/** Sets whether the loop keeps running (false stops it). */
	void setRunning(boolean yes);
}
