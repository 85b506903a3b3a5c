package core;

/**
 * The keys of program options in core.Options.
 */
public final class OptionKeys {

	public static final OptionKeys INSTANCE = new OptionKeys();

	/** Set: the pending runnable runs whatever the screen. */
	public final String runnableKey = "runnable";
}
