package layout;

/**
 * The strip at the bottom of the screen that holds the HUD: the host asks for preferredHeight,
 * the screen places it (height, top) on each display change.
 */
public final class BottomPanel {

	public static final BottomPanel INSTANCE = new BottomPanel();

	public int preferredHeight = 24;
	public int height;
	public int top;

	/** The top of something of the given height centred in the panel. */
	public int centre(final int itemHeight) {
		return top + (height - itemHeight) / 2;
	}
}
