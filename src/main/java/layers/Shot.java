package layers;

/**
 * A shot of the player's: kind 0 primary, 1 secondary.
 */
public class Shot extends Sprite {

	public final int kind;

	public Shot(final int x, final int y, final int size, final int kind) {
		super(x, y, size, size);
		this.kind = kind;
	}
}
