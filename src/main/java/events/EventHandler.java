/*
 * Keeps listeners in an ObjectList and hands each fired event to each of them.
 */
package events;

import collection.ObjectList;

/**
 * Hands each event it fires to every listener added.
 */
public class EventHandler {

	public final ObjectList listeners = new ObjectList();

	public void addListener(final Listener listener) {
		listeners.add(listener);
	}

	public void removeListener(final Listener listener) {
		listeners.remove(listener);
	}

	public void fireEvent(final Event event) {
		// The walk runs backward, so later listeners hear first, and a listener that removes
		// itself does not make the loop skip another.
		for (int i = listeners.size - 1; i >= 0; i--) {
			((Listener) listeners.get(i)).onEvent(event);
		}
	}
}
