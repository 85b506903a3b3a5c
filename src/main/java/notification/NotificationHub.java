package notification;

import events.EventHandler;

/**
 * Where notifications for the player are fired; GameHost listens to show them.
 */
public final class NotificationHub {

	public static final EventHandler handler = new EventHandler();
}
