package config;

/**
 * Options of play: difficulty shortens each life's ticker, intensity scales the vibrations.
 */
public final class GameOptions {

	public static final GameOptions INSTANCE = new GameOptions();

	public final Option difficulty = new Option(1);
	public final Option intensity = new Option(2);

	/** One option's value. */
	public static final class Option {

		public Integer value;

		public Option(final int value) {
			this.value = Integer.valueOf(value);
		}
	}
}
