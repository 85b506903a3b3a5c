package colors;

/**
 * Gives the colour that messages to the player are drawn in.
 */
public final class ColorFactory {

	public static final ColorFactory instance = new ColorFactory();

	public final BasicColor color = new BasicColor(0xFFFFFF);
}
