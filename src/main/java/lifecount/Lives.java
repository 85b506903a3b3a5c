package lifecount;

/**
 * The player's lives left.
 */
public final class Lives {

	public short count;

	public Lives(final short count) {
		this.count = count;
	}
}
