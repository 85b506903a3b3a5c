package movement;

/**
 * The ways the player faces.
 */
public final class Directions {

	public static final Directions INSTANCE = new Directions();

	public final Direction right = new Direction(0);
	public final Direction left = new Direction(1);
}
