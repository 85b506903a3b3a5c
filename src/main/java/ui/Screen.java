package ui;

/**
 * What the host shows: a screen draws itself through Graphics.
 */
public class Screen extends objects.GameObject {

	public void render(final Graphics graphics) {
	}
}
