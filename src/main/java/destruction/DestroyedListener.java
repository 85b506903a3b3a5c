package destruction;

/**
 * Told when a game object is destroyed.
 */
public interface DestroyedListener extends events.Listener {

	void onDestroyed(DestroyedEvent event);
}
