package text;

/**
 * A TextBuffer that also appends numbers.
 */
public class TextBuilder extends TextBuffer {

	public TextBuilder(int capacity) {
		super(capacity);
	}

	public void appendNumber(long number) {
		builder.append(number);
	}

	public void appendText(String text) {
		append(text);
	}
}
