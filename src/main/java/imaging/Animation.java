package imaging;

import ui.Graphics;

/**
 * One picture of an image's frames, drawn at its frame size (width x height).
 */
public class Animation {

	public final AnimationSource source;
	public int width, height;

	public Animation(final AnimationSource source) {
		this.source = source;
		this.width = source.width;
		this.height = source.height;
	}

	/** Draws the current frame with its top left at x,y. */
	public void paint(final Graphics g, final int x, final int y) {
		source.paint(g, 0, x, y);
	}
}
