/*
 * Checks that Rotation.create shares one increment per step value, that rotate sets degrees, and
 * what toString reports.
 */
package app.angle;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotationTest {

	@Test
	public void rotatesIntoWholeDegreesWithOneCachedIncrementPerStep() {
		Rotation r = Rotation.create((short) 10);
		assertSame(r.increment, Rotation.create((short) 10).increment);
		// Creating another step in between must not change the increment step 3 gets.
		Rotation.create((short) 2);
		assertEquals(3, Rotation.create((short) 3).increment.step);
		r.rotate(0);
		assertEquals(270, r.degrees);
		r.rotate(40);
		assertEquals(310, r.degrees);
		assertEquals("Angle: 310 Inc: 10", r.toString());
	}
}
