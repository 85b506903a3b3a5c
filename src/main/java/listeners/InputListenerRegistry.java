package listeners;

import collection.ObjectList;

/**
 * The input listeners that analog input is handed to, each registered once.
 */
public final class InputListenerRegistry {

	public static final InputListenerRegistry instance = new InputListenerRegistry();

	public final ObjectList listeners = new ObjectList();

	public synchronized void add(final InputListener listener) {
		for (int i = 0; i < listeners.size; i++) {
			if (listeners.get(i) == listener) {
				return;
			}
		}
		listeners.add(listener);
	}
}
