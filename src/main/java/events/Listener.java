/*
 * Receives the events an EventHandler fires, one call per event.
 */
package events;

public interface Listener {

	void onEvent(Event event);
}
