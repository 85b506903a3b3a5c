package screensize;

/**
 * The size of the game's view in pixels, {width, height}; the host keeps it up to date.
 */
public final class ScreenSize {

	public static final ScreenSize INSTANCE = new ScreenSize();

	public int[] dimensions = {320, 480};
}
