package metrics;

/**
 * The characters that numbers are shown with: each digit alone, all ten digits, and the three
 * characters shown for a number too large to show.
 */
public final class DigitCharacters {

	public static final DigitCharacters instance = new DigitCharacters();

	public final char[] digitChars = "0123456789".toCharArray();
	public final char[][] digitArrays = new char[10][];
	public final char[] overflowChars = "99+".toCharArray();

	public DigitCharacters() {
		for (int i = 0; i < 10; i++) {
			digitArrays[i] = new char[] { digitChars[i] };
		}
	}
}
