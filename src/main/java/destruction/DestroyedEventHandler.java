package destruction;

/**
 * Hands each DestroyedEvent to its listeners.
 */
public final class DestroyedEventHandler extends events.EventHandler {

	public static final DestroyedEventHandler INSTANCE = new DestroyedEventHandler();

	public static DestroyedEventHandler getInstance() {
		return INSTANCE;
	}
}
