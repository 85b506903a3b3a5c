package util;

/**
 * Checks that what a part needs is there.
 */
public final class Checks {

	/** Throws NullPointerException when the required value is missing. */
	public static void require(Object value) {
		if (value == null) {
			throw new NullPointerException("required value missing");
		}
	}
}
