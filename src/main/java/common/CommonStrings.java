package common;

/**
 * Strings that several parts share.
 */
public final class CommonStrings {

	/** Names the default (nothing chosen). */
	public static final String DEFAULT = "Default";
}
