package strings;

import text.TextBuilder;

/**
 * Makes builders that start with a given text.
 */
public final class Builders {

	public static TextBuilder textBuilder(int capacity, String start) {
		TextBuilder builder = new TextBuilder(capacity);
		builder.appendText(start);
		return builder;
	}

	public static StringBuilder builder(String start) {
		return new StringBuilder(start);
	}
}
