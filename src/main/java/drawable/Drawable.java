package drawable;

import ui.Graphics;

/**
 * Something that draws itself through Graphics; the base draws nothing.
 */
public class Drawable {

	public void draw(final Graphics graphics) {
	}
}
