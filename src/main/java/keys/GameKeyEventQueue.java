package keys;

import control.EntityController;

/**
 * Hands key events to the game: target is the player's controller (GameHost points it there), whose queue
 * is added to under the controller's lock.
 */
public class GameKeyEventQueue {

	public EntityController target;

	public void add(final Object keyEvent) {
		synchronized (target) {
			target.queue.add(keyEvent);
		}
	}
}
