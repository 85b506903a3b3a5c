package config;

/**
 * The colours the screens are drawn in: the backdrop, and the text, which stays readable over it.
 */
public final class Colors {

	public static final Colors INSTANCE = new Colors();

	public final Settings backdrop = new Settings(0x101828);
	public final Settings text = new Settings(0xE8E8F0);
}
