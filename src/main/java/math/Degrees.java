package math;

/**
 * Whole-degree angle arithmetic.
 */
public final class Degrees {

	public static final Degrees INSTANCE = new Degrees();

	/** The same angle within 0..359. */
	public short normalize(int degrees) {
		return (short) (((degrees % 360) + 360) % 360);
	}
}
