package core;

import java.util.Hashtable;

/**
 * The program's options: a key is contained once set, and enabled when set to true.
 */
public final class Options {

	public static final Options INSTANCE = new Options();

	public final Hashtable<Object, Boolean> values = new Hashtable<>();

	public boolean contains(final Object key) {
		return values.containsKey(key);
	}

	public boolean isEnabled(final Object key) {
		return Boolean.TRUE.equals(values.get(key));
	}
}
