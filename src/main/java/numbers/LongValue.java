/*
 * Holds a long that callers share and change in place through add or set.
 */
package numbers;

/**
 * A long changed in place.
 */
public final class LongValue {

	public long value;

	public LongValue(final long value) {
		this.value = value;
	}

	public void add(final long amount) {
		value += amount;
	}

	public void set(final long value) {
		this.value = value;
	}
}
