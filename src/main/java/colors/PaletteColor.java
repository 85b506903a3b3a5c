/*
 * Wraps one 0xRRGGBB colour int, read directly through value.
 */
package colors;

public final class PaletteColor {

	public final int value;

	public PaletteColor(final int value) {
		this.value = value;
	}
}
