package display;

/**
 * The display's defaults; it holds none.
 */
public final class DisplayDefaults {

	public static final DisplayDefaults instance = new DisplayDefaults();
}
