/*
 * Checks ValueValidator.isValid, whose type argument is compared by its low 16 bits, for integer
 * and decimal text.
 */
package validation;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueValidatorTest {

	@Test
	public void checksIntegersAndDecimalsByTheLow16BitsOfTheType() {
		assertTrue(ValueValidator.isValid(2, "-12"));
		// 0x10002 has low bits 2, so "1.5" is rejected just as for integer type 2. Type 5 accepts
		// it, type 1 accepts "x", and a lone "-" passes for type 2.
		assertFalse(ValueValidator.isValid(0x10002, "1.5"));
		assertTrue(ValueValidator.isValid(5, "1.5"));
		assertFalse(ValueValidator.isValid(5, "x"));
		assertTrue(ValueValidator.isValid(2, "-"));
		assertTrue(ValueValidator.isValid(1, "x"));
		assertNull(new ValueValidator().child);
	}
}
