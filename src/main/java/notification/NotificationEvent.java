package notification;

import events.Event;

/**
 * A message for the player, from source, with the duration and flag it was made with.
 */
public class NotificationEvent extends Event {

	public final Object source;
	public String text;
	public final Integer duration;
	public final Boolean flag;

	public NotificationEvent(final Object source, final String text, final Integer duration, final Boolean flag) {
		this.source = source;
		this.text = text;
		this.duration = duration;
		this.flag = flag;
	}
}
