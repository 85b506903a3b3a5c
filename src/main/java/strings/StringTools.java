package strings;

/**
 * The string helpers' shared instance; GlInfo takes it while it builds its text.
 */
public final class StringTools {

	public static final StringTools INSTANCE = new StringTools();
}
