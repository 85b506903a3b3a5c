/*
 * Checks the counter set's text form, the digit formatter's cap on large numbers and the range of
 * integers that the cache holds.
 */
package metrics;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetricsTest {

	@Test
	public void countersShowTheirBytes() {
		CounterSet set = new CounterSet();
		// 2048 bytes gives kilobytes 2 (2048 / 1024). The text form shows raw values, and the
		// untouched P counter prints 0.
		set.yCounter.add(2048);
		set.rCounter.set(5);
		assertEquals("Y: 2048 P: 0 R: 5", set.toString());
		assertEquals(2, set.yCounter.kilobytes);
	}

	@Test
	public void formatsDigitsUpToTheLimitThenTheOverflowCharacters() {
		// With limit 100, 105 still prints in full but 1000 prints as "99+". Only the first length
		// chars of the returned array are compared.
		DigitFormatter f = new DigitFormatter(100);
		assertEquals("7", new String(f.format(7), 0, f.length));
		assertEquals("105", new String(f.format(105), 0, f.length));
		assertEquals("99+", new String(f.format(1000), 0, f.length));
	}

	@Test
	public void cachesTheFilledIntegers() {
		IntegerCache c = new IntegerCache();
		// After fill(360), get(359) and get(-5) return values while get(360) returns null.
		c.fill(360);
		assertEquals(Integer.valueOf(359), c.get(359));
		assertEquals(Integer.valueOf(-5), c.get(-5));
		assertNull(c.get(360));
	}
}
