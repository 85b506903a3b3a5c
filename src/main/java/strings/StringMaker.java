package strings;

/**
 * Builds a string piece by piece.
 */
public class StringMaker extends text.TextBuffer {

	public StringMaker(int capacity) {
		super(capacity);
	}
}
