package util;

/**
 * Sets a palette colour on the graphics.
 */
public final class ColorUtil {

	public static void applyColor(final ui.Graphics graphics, final colors.PaletteColor color) {
		graphics.setColor(color.value);
	}
}
