package observer;

import collection.ObjectList;

/**
 * The events.Listener objects that are told of an event, in the order added.
 */
public class ListenerList extends ObjectList {
}
