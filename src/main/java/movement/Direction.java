package movement;

/**
 * A way the player faces; index picks its frames (15 x index).
 */
public final class Direction {

	public final int index;

	public Direction(final int index) {
		this.index = index;
	}
}
