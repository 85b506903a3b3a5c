package colors;

/**
 * Holds one colour, white.
 */
public final class ColorFactory {

	public static final ColorFactory instance = new ColorFactory();

	public final BasicColor color = new BasicColor(0xFFFFFF);
}
