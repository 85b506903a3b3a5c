package controls;

import collection.ObjectList;

/**
 * The input controllers registered by the touch handlers.
 */
public final class InputControllerRegistry {

	public static final InputControllerRegistry instance = new InputControllerRegistry();

	public final ObjectList controllers = new ObjectList();

	public synchronized void add(final InputController controller) {
		controllers.add(controller);
	}
}
