package colors;

/**
 * A plain colour, 0xRRGGBB.
 */
public final class BasicColor {

	public final int value;

	public BasicColor(final int value) {
		this.value = value;
	}
}
