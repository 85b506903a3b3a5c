/*
 * An array-backed list that doubles when full and shifts left on removal, with its array and count
 * open for direct loops.
 */
package collection;

/**
 * A growing list of objects, read directly through items and size.
 */
public class ObjectList {

	public Object[] items = new Object[8];
	public int size;

	public void add(final Object item) {
		if (size == items.length) {
			// Growth doubles the length: 8, then 16, then 32.
			items = java.util.Arrays.copyOf(items, size * 2);
		}
		items[size++] = item;
	}

	public Object get(final int index) {
		return items[index];
	}

	public void remove(final Object item) {
		for (int i = 0; i < size; i++) {
			if (items[i] == item) {
				// Only the first identical reference (==) is removed. The tail moves one slot left
				// and the freed last slot is nulled.
				System.arraycopy(items, i + 1, items, i, --size - i);
				items[size] = null;
				return;
			}
		}
	}

	public void clear() {
		java.util.Arrays.fill(items, 0, size, null);
		size = 0;
	}
}
