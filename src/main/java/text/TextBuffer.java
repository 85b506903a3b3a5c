package text;

/**
 * Builds a text piece by piece.
 */
public class TextBuffer {

	public final StringBuilder builder;

	/** @param capacity the characters room is made for at first; it grows as needed */
	public TextBuffer(int capacity) {
		this.builder = new StringBuilder(capacity);
	}

	public void append(String text) {
		builder.append(text);
	}

	public void appendBoolean(boolean value) {
		builder.append(value);
	}

	public void appendValue(Object value) {
		builder.append(value);
	}

	@Override
	public String toString() {
		return builder.toString();
	}
}
