package observer;

import collection.ObjectList;

import events.Event;
import events.Listener;

/**
 * The events.Listener objects that are told of an event, in the order added.
 */
public class ListenerList extends ObjectList {

	public void fire(final Event event) {
		for (int i = 0; i < size; i++) {
			((Listener) items[i]).onEvent(event);
		}
	}
}
