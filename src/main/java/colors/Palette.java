/*
 * One shared set of fixed colours; HealthIcon draws its bar frame in muted and its fill in accent.
 */
package colors;

/**
 * The game's colours, 0xRRGGBB.
 */
public final class Palette {

	public static final Palette INSTANCE = new Palette();

	public final PaletteColor primary = new PaletteColor(0x3080FF);
	public final PaletteColor secondary = new PaletteColor(0xFFD040);
	public final PaletteColor accent = new PaletteColor(0xFF5040);
	public final PaletteColor muted = new PaletteColor(0x808890);
}
