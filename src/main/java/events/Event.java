package events;

/**
 * Something that happened, handed to listeners.
 */
public class Event {
}
