package destruction;

/**
 * A game object was destroyed: a target, or the player.
 */
public class DestroyedEvent extends events.Event {

	public final objects.GameObject source;

	public DestroyedEvent(final objects.GameObject source) {
		this.source = source;
	}
}
