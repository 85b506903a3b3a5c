package util;

import strings.StringMaker;

/**
 * Makes string makers that start with a given text.
 */
public final class StringMakerFactory {

	public static StringMaker create(int capacity, String start) {
		StringMaker maker = new StringMaker(capacity);
		maker.append(start);
		return maker;
	}
}
