package keys;

import collection.ObjectList;

/**
 * Hands key events to the game: target is the player controller's queue (GameHost points it there).
 */
public class GameKeyEventQueue {

	public ObjectList target;

	public void add(final Object keyEvent) {
		synchronized (target) {
			target.add(keyEvent);
		}
	}
}
