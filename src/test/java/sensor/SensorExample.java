package sensor;

import static org.junit.Assert.assertFalse;

import android.hardware.SensorListener;
import java.io.*;
import java.net.Socket;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import sensorhost.SensorService;

/** Example: reads sensors from the stand-in sensor service through SensorClient (mvn -q test -Dtest=SensorExample). */
@RunWith(RobolectricTestRunner.class)
public class SensorExample {

	/** Connects a client to the service, as SensorClient expects its fields set. */
	static SensorClient connect(SensorService service) throws IOException {
		SensorClient c = new SensorClient();
		c.socket = new Socket(service.server.getInetAddress(), service.port());
		c.reader = new BufferedReader(new InputStreamReader(c.socket.getInputStream()));
		c.writer = new PrintWriter(c.socket.getOutputStream(), true);
		c.connected = true;
		return c;
	}

	/** Disconnects while the updater is out of its pass, with no entries left to read for. */
	static void disconnect(SensorClient c) {
		synchronized (c.listeners) {
			c.listeners.clear();
			c.disconnect();
		}
	}

	/** A callback that queues a copy of every reading, for the updater hands over its shared cache. */
	static SensorCallback queue(BlockingQueue<String> q) {
		return new SensorCallback() {
			public void onSensorChanged(int sensor, float[] values) {
				q.add(sensor + " " + Arrays.toString(values));
			}

			public void onAccuracyChanged(int sensor, int accuracy) {
			}
		};
	}

	static void print(BlockingQueue<String> q, int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			System.out.println("  reading: sensor " + q.poll(5, TimeUnit.SECONDS));
		}
	}

	@Test
	public void run() throws Exception {
		try (SensorService service = new SensorService(0, "orientation", "accelerometer", "compass")) {
			service.set("orientation", 90, 10, -5);
			service.set("accelerometer", 0, 0.5f, 9.81f);
			service.set("compass", 22, -4, 40);
			System.out.println("service on port " + service.port() + ", thermometer not supported");
			SensorClient c = connect(service);
			System.out.println("enableSensors(1|2|8, 5): " + c.enableSensors(1 | 2 | 8, 5));
			BlockingQueue<String> q = new LinkedBlockingQueue<>();
			synchronized (c.listeners) {
				c.listeners.add(c.new SensorEntry(queue(q), 1 | 2 | 8, 200));
			}
			print(q, 3);
			// the readings came after the last rate line, so the service holds every rate by now
			service.sensors.forEach((name, s) -> System.out.println("  service: " + name + " enabled=" + s.enabled + " rate=" + s.rate));
			synchronized (c.listeners) { // between passes: later readings all come after the change
				service.set("orientation", 180, 0, 0);
				q.clear();
			}
			System.out.println("service: orientation set to [180, 0, 0]; 200 ms later:");
			ShadowSystemClock.advanceBy(Duration.ofMillis(200));
			print(q, 3);
			synchronized (c.listeners) {
				System.out.println("enableSensors(4 thermometer, 5): " + c.enableSensors(4, 5));
				try {
					c.fetchSensorValues("thermometer", new float[3]);
				} catch (IllegalArgumentException e) {
					System.out.println("reported: " + e.getMessage());
				}
			}
			Thread updater = c.updater.runner;
			disconnect(c);
			updater.join(5000);
			System.out.println("disconnected; updater thread alive: " + updater.isAlive());
			assertFalse(updater.isAlive());
		}
	}
}
