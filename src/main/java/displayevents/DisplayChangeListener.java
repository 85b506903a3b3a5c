package displayevents;

/**
 * Told when the game's view changes size.
 */
public interface DisplayChangeListener {

	void onDisplayChange(DisplayChangeEvent event);
}
