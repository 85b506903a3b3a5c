/*
 * Runs SensorClient against a SensorService over a loopback socket. The tests cover enabling
 * sensors by bit mask, setting update rates, fetching values and the updater thread that hands
 * readings to registered entries. Each test connects a fresh client to a service with three
 * supported sensors, then disconnects under the listeners lock before closing the service.
 */
package sensor;

import static org.junit.Assert.*;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.*;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import sensorhost.SensorService;

@RunWith(RobolectricTestRunner.class)
public class SensorClientTest {

	SensorService service;
	SensorClient c;

	@Before
	public void connect() throws Exception {
		// Port 0 binds a free loopback port. Thermometer is left out, so the service answers it as
		// not supported.
		service = new SensorService(0, "orientation", "accelerometer", "compass");
		c = SensorExample.connect(service);
	}

	@After
	public void close() throws Exception {
		SensorExample.disconnect(c);
		service.close();
	}

	@Test
	public void enableSensorsSendsNamesAndRate() {
		// Rate 3 is recorded as 333 for each sensor, which matches 1000 / 3 in integer division.
		assertTrue(c.enableSensors(1 | 2 | 4 | 8, 3));
		for (String name : new String[] {"orientation", "accelerometer", "compass"}) {
			assertTrue(service.sensors.get(name).enabled);
			assertEquals(333f, service.sensors.get(name).rate, 0);
		}
		// A negative rate with bit 2 disables the accelerometer, and the compass stays enabled.
		assertTrue(c.enableSensors(2, -1));
		assertFalse(service.sensors.get("accelerometer").enabled);
		assertTrue(service.sensors.get("compass").enabled);
		// Rate 0 for the compass shows up as 1000 ms, which is checked only after the next call's
		// reply.
		c.enableSensors(8, 0);
		// only the unsupported thermometer: nothing handled (its reply also means compass's rate line arrived)
		assertFalse(c.enableSensors(4, 5));
		assertEquals(1000f, service.sensors.get("compass").rate, 0);
	}

	@Test
	public void fetchSensorValues() {
		// The values are set before the sensor is enabled. The fetch overwrites the first three
		// slots and leaves the fourth at 7.
		service.set("compass", 1.5f, -2, 3);
		c.enableSensor2("compass");
		float[] values = {7, 7, 7, 7};
		c.fetchSensorValues("compass", values);
		assertArrayEquals(new float[] {1.5f, -2, 3, 7}, values, 0);
		// A supported but disabled sensor gives IllegalStateException, and an unsupported one
		// gives IllegalArgumentException, matching the service's two "throw" replies.
		assertThrows(IllegalStateException.class, () -> c.fetchSensorValues("orientation", values));
		assertThrows(IllegalArgumentException.class, () -> c.fetchSensorValues("thermometer", values));
		// last: the unread value lines stay on the connection
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> c.fetchSensorValues("compass", new float[2]));
	}

	@Test
	public void updaterDeliversReadingsOncePerPass() throws Exception {
		service.set("orientation", 1, 2, 3);
		service.set("compass", 4, 5, 6);
		c.enableSensors(8, 5);
		BlockingQueue<String> q = new LinkedBlockingQueue<>();
		SensorCallback a = new SensorCallback() {
			public void onSensorChanged(int sensor, float[] values) {
				q.add("a" + sensor + Arrays.toString(values));
				// Changing the compass inside a's callback shows whether the next entry in the
				// same pass rereads the sensor or reuses the cached reading.
				if (sensor == 8) {
					service.set("compass", 7, 8, 9);
				}
			}

			public void onAccuracyChanged(int sensor, int accuracy) {
			}
		};
		// Entries are added under the listeners lock, as every other change to the list in these
		// tests is.
		synchronized (c.listeners) {
			// Entry a watches bits 1 and 8 and the queue entry watches bit 8, both every 1000 ms.
			// The clock advance below makes them both due.
			c.listeners.add(c.new SensorEntry(a, 1 | 8, 1000));
			c.listeners.add(c.new SensorEntry(SensorExample.queue(q), 8, 1000));
		}
		// pass 1: orientation not enabled yet, so readSensor2 enables it and the zeroed cache goes out;
		// the second entry gets compass from the cache, not the value a's callback just set
		// pass 2: fresh reads for both
		ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
		// In each pass, a's two readings come before the queue entry's reading.
		String[] expected = {"a1[0.0, 0.0, 0.0]", "a8[4.0, 5.0, 6.0]", "8 [4.0, 5.0, 6.0]",
				"a1[1.0, 2.0, 3.0]", "a8[7.0, 8.0, 9.0]", "8 [7.0, 8.0, 9.0]"};
		for (String e : expected) {
			assertEquals(e, q.poll(5, TimeUnit.SECONDS));
		}
	}

	@Test
	public void commandsWaitForTheUpdatersExchange() throws Exception {
		service.set("compass", 4, 5, 6);
		c.enableSensors(8, 5);
		BlockingQueue<String> q = new LinkedBlockingQueue<>();
		synchronized (c.listeners) {
			c.listeners.add(c.new SensorEntry(SensorExample.queue(q), 8, 0)); // due on every pass
		}
		// Waiting for the first reading ensures the updater is running before the commands start.
		assertEquals("8 [4.0, 5.0, 6.0]", q.poll(5, TimeUnit.SECONDS));
		// A hundred commands interleave with updater passes. Each returns true, and every queued
		// reading stays intact, so replies and readings do not mix on the shared connection.
		for (int i = 0; i < 100; i++) {
			assertTrue(c.enableSensors(8, 5));
		}
		assertTrue(q.stream().allMatch("8 [4.0, 5.0, 6.0]"::equals));
	}
}
