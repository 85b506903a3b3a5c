package displayevents;

/**
 * The game's view has a new size.
 */
public class DisplayChangeEvent extends events.Event {

	public final int width, height;

	public DisplayChangeEvent(final int width, final int height) {
		this.width = width;
		this.height = height;
	}
}
