package ui;

import colors.PaletteColor;

/**
 * A theme: its palette colour and the configuration value it goes with.
 */
public class BaseTheme {

	public final PaletteColor color;
	public final int value;

	public BaseTheme(final PaletteColor color, final int value) {
		this.color = color;
		this.value = value;
	}
}
