package config;

import collection.ObjectList;

/**
 * The stored configuration values; current() is the one at index, which starts as the default value 0.
 */
public final class ConfigStore {

	public static final ConfigStore INSTANCE = new ConfigStore();

	/** One stored value. */
	public static final class Entry {

		public final int value;

		public Entry(final int value) {
			this.value = value;
		}
	}

	public final ObjectList entries = new ObjectList();
	public int index;

	public ConfigStore() {
		entries.add(new Entry(0));
	}

	public Entry current() {
		return (Entry) entries.get(index);
	}
}
