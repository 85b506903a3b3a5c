package drawable;

/**
 * A drawable with a state that reset() sets back to its start.
 */
public class Behavior extends Drawable {

	public void reset() {
	}
}
