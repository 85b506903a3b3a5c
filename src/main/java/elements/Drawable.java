package elements;

import ui.Graphics;

/**
 * An element that paints itself within its bounds and holds child elements, which a container
 * draws stacked below it.
 */
public abstract class Drawable {

	public final Bounds bounds = new Bounds();
	public Drawable[] children = new Drawable[4];
	public int childCount;
	public int selectionColor;
	public boolean selected;

	public abstract void paint(Graphics g);

	public int getHeight() {
		return bounds.height;
	}

	/** Paints this element at the current origin and returns the height it used. */
	public int draw(Graphics g) {
		paint(g);
		return getHeight();
	}

	public void add(Drawable child) {
		if (childCount == children.length) {
			children = java.util.Arrays.copyOf(children, childCount * 2);
		}
		children[childCount++] = child;
	}

	/** A width and height. */
	public static final class Bounds {
		public int width, height;
	}
}
