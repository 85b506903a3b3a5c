package screen;

/**
 * What runs once a frame for the current screen; NONE runs nothing.
 */
public class ScreenRunnable implements Runnable {

	public static final ScreenRunnable NONE = new ScreenRunnable();

	@Override
	public void run() {
	}
}
