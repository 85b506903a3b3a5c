package display;

/**
 * The display's default settings for messages shown to the player.
 */
public final class DisplayDefaults {

	public static final DisplayDefaults instance = new DisplayDefaults();
}
