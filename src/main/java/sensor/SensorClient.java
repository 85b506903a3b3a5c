/*
 * Talks to a remote sensor service over a line-based text protocol and delivers readings to
 * registered listeners on a background thread. Each command writes a command line and a sensor
 * name, then reads one reply line. A reply of exactly "throw IllegalArgumentException" or "throw
 * IllegalStateException" is thrown again locally as that exception. enableSensors turns a bitmask
 * into these commands and starts the SensorUpdater thread once; the updater loops, reads each
 * needed sensor at most once per pass into a shared cache and hands it to every listener that is
 * due. The socket, reader and writer must be set before any command is sent, and disconnect stops
 * the loop before closing them.
 */
package sensor;

import android.hardware.SensorListener;
import android.os.SystemClock;
import android.util.Log;

import threads.KeepRunning;
import logging.Traces;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.util.ArrayList;

/**
 * Client that reads the orientation, accelerometer, compass and thermometer sensors
 * through a socket connection.
 */
public final class SensorClient {

	/**
	 * Set once the updater thread is launched, so enableSensors starts it only once; disconnect
	 * clears it so that a later enableSensors starts a fresh thread.
	 */
	public		boolean								started = false;
	/**
	 * Holds SensorEntry objects; the updater reads this list only while holding its lock.
	 */
	public		ArrayList/*SensorEntry*/			listeners = new ArrayList();
	public		SensorClient.SensorUpdater			updater = new SensorUpdater();
	public		int									batchSize = 20;
	/**
	 * Milliseconds added to the current time to give the starting value of the earliest next due
	 * time on each updater pass.
	 */
	public		int									updateDelay = 200;
	/**
	 * One slot per mask bit, index j for bit 1<<j; the updater creates each slot lazily as a
	 * 3-element array, and sensor reads overwrite it in place.
	 */
	public		float[][]							sensorCache = new float[5][];
	/**
	 * Reset to false at the start of every updater pass, so each sensor is read at most once per
	 * pass and its values are shared by all listeners due in that pass.
	 */
	public		boolean[]							cacheFilled = new boolean[5];
	
	/** The socket for the connection. */
	public Socket socket;

	/** The reader for the socket. */
	public BufferedReader reader;
	
	/** The writer for the socket. */
	public PrintWriter writer;

	/** State of the connection. */
	public boolean connected = false;

	// -------------------------------------------------------------------------------------------
	// ----------------                                   readSensor2
	// ----------------                                   -----------
	// -------------------------------------------------------------------------------------------
	public static void readSensor2(SensorClient sens, int sensor, float[] values) {

			// Maps the numeric type (1, 2, 4, 8, the same bits as the enableSensors mask) to its
			// protocol name; any other value is only logged.
			String sensorName = null;
			switch (sensor) {
			case 1:
				sensorName = "orientation";
				break;
			case 2:
				sensorName = "accelerometer";
				break;
			case 8:
				sensorName = "compass";
				break;
			case 4:
				sensorName = "thermometer";
				break;

			default:
				Log.d("SensorHardware", "readSensor: Unknown sensor type " + sensor);
				break;
			}
			// On success, values is filled in place; when the sensor is not enabled yet, it is
			// enabled instead, so values stays unchanged for this call and later calls return
			// readings.
			try { 
				sens.fetchSensorValues(sensorName, values);
			} catch (IllegalStateException e1) {
				// Sensor has not been enabled yet, enabling now:
				Log.d("SensorHardware", "Sensor not enabled -> enable it now");
				try {
				sens.enableSensor2(sensorName);
				} catch (IllegalArgumentException e2) {
					Log.d("SensorHardware", "Sensor not supported.");
				}
			}	
		
	}

	// -------------------------------------------------------------------------------------------
	// ----------------                                   enableSensors
	// ----------------                            --------------------
	/**
	 * Enables or disables the sensors given as a bitmask: orientation (1), accelerometer (2),
	 * thermometer (4) and compass (8).
	 * 
	 * @param sensors Bitmask of the sensors.
	 * @param rate Updates per second, or -1 to disable the sensors.
	 * @return True if at least one sensor was handled.
	 */
	public final boolean enableSensors(int sensors, int rate) {
		// Counts the set bits first so the name array has exactly that size; for example, sensors
		// 11 (1+2+8) gives count 3.
		int count =
			((sensors & 2) != 0 ? 1 : 0) +
			((sensors & 8) != 0 ? 1 : 0) +
			((sensors & 1) != 0 ? 1 : 0) +
			((sensors & 4) != 0 ? 1 : 0);
		
		// collect model names
		String[] modelNames = new String[count];
		// Reused as the fill index; names always come out in the order accelerometer, compass,
		// orientation, thermometer, whatever the bit values.
		count = 0;
		if ((sensors & 2) != 0) {
			modelNames[count++] = "accelerometer";
		}
		if ((sensors & 8) != 0) {
			modelNames[count++] = "compass"; 
		}
		if ((sensors & 1) != 0) {
			modelNames[count++] = "orientation";
		}
		if ((sensors & 4) != 0) {
			modelNames[count++] = "thermometer";
		}
		
		boolean result = false;
		String model = "";
		// Each sensor is handled on its own; an unsupported one is only logged, and the loop goes
		// on with the rest.
		for (int i=0; i<count; i++) {
			try {
				model = modelNames[i];
				if (rate == -1)
					disableSensor2(model);
				else {
					enableSensor2(model);
					float updateRate = 1000.0F;
					// Use the interval for the given rate, or 1000 ms by default
					if (rate > 0) {
						// Turns updates per second into a millisecond interval by integer
						// division: rate 3 gives 333 and rate 1 gives 1000; a rate of 0 or below,
						// other than -1, keeps 1000.
						updateRate = 1000/rate;
					}
					setSensorUpdateRate2(model, updateRate);
				}
				// Reached only when the commands for this sensor did not throw, so the return
				// value tells whether any sensor was handled.
				result = true;
			} catch (IllegalArgumentException e) {
				Log.d("SensorHardware", "Sensor " + model + " not supported");
			}
		}
		// start updates
		if (started == false) {
			started = true;
			Thread updaterThread = new Thread(updater);
			try {
				// runner is set before start, so the new thread's run loop finds runner equal to
				// itself and keeps going.
				updater.runner = updaterThread;
			}
			catch (Exception e) {
				Log.d("SensorHardware", "Exception: " + Traces.INSTANCE.format(e));
			}
			updaterThread.start();
		}
		return result;
	}

	// -------------------------------------------------------------------------------------------
	// ----------------                               disableSensor2
	// ----------------                               --------------
	// -------------------------------------------------------------------------------------------
	public final synchronized void disableSensor2(String sensor) {
		// Sends the command line, then the sensor name, and waits for one reply line; an exact
		// "throw IllegalArgumentException" reply becomes that exception, and any other reply is
		// only logged.
		Log.i("SensorHardware2", "disableSensor()");
		writer.println("disableSensor()");
		Log.i("SensorHardware2", "Send: " + sensor);
		writer.println(sensor);
		String input = "";
		try {
			input = reader.readLine();
			if (input.compareTo("throw IllegalArgumentException") == 0) {
				throw new IllegalArgumentException(
						"Sensor '" + sensor + "' is not supported.");
			}
			else {
				Log.i("SensorHardware2", "Received: " + input);
			}
		} catch (IOException e) {
			// Any I/O failure ends the whole process instead of reporting to the caller.
			System.err.println("Couldn't get I/O for the connection to: x.x.x.x.");
			System.exit(1);
		}
	}
	// -------------------------------------------------------------------------------------------
	// ----------------                               disconnect
	// ----------------                               ----------
	// -------------------------------------------------------------------------------------------
	/** Stops the updates and closes the connection. */
	public final void disconnect() {
		// Does nothing unless connected is true.
		if (connected) {
			Log.i("SensorHardware", "Disconnect()");
			try {
				// The updater is stopped first, which clears runner, so its loop ends at its next
				// check.
				updater.setRunning(false);
				started = false;
				this.writer.close();
				this.reader.close();
				this.socket.close();
			} catch (IOException e) {
				System.err.println("Couldn't get I/O for the connection to: x.x.x.x.");
				System.exit(1);
			}
			connected = false;
		}
	}
	// -------------------------------------------------------------------------------------------
	// ----------------                               enableSensor2
	// ----------------                               -------------
	// -------------------------------------------------------------------------------------------
	public final synchronized void enableSensor2(String sensor) {
		// Same exchange as disableSensor2, but with the enableSensor() command.
		Log.i("SensorHardware2", "enableSensor()");
		writer.println("enableSensor()");
		Log.i("SensorHardware2", "Send: " + sensor);
		writer.println(sensor);
		String inputLine = "";
		try {
			inputLine = reader.readLine();
			if (inputLine.compareTo("throw IllegalArgumentException") == 0) {
				throw new IllegalArgumentException(
						"Sensor '" + sensor + "' is not supported.");
			}
			else {
				Log.i("SensorHardware2", "Received: " + inputLine);
			}
		} catch (IOException e) {
			System.err.println("Couldn't get I/O for the connection to: x.x.x.x.");
			System.exit(1);
		}
	}
	// -------------------------------------------------------------------------------------------
	// ----------------                               fetchSensorValues
	// ----------------                               -----------------
	/**
	 * Reads the current values of a sensor from the connection.
	 *
	 * @param sensor Name of the sensor.
	 * @param sensorValues Array that receives the sensor values.
	 */
	public final synchronized void fetchSensorValues(String sensor, float[] sensorValues) {

		// Checked before anything is sent, so a null array never leaves a request unanswered on
		// the connection.
		if (null == sensorValues) {
			// sensorValues may not be null.
			throw new NullPointerException("readSensor for '" + sensor
					+ "' called with sensorValues == null.");
		}
		// Writes the command and the sensor name as two lines with a single println.
		writer.println("readSensor()" + '\n' + sensor);
		String inputLine = "";
		try {
			inputLine = reader.readLine();
			if (inputLine.compareTo("throw IllegalArgumentException") == 0) {
				throw new IllegalArgumentException(
						"Sensor '" + sensor + "' is not supported.");
			} else if (inputLine.compareTo("throw IllegalStateException") == 0) {
				throw new IllegalStateException("Sensor '" + sensor
						+ "' is currently not enabled.");
			} else {
				// Any reply other than the two exception markers must be a value count, followed
				// by that many lines of one float each; for example, replies 3, 0.5, 9.8, 0.1 fill
				// sensorValues[0..2].
				int valueCount = Integer.parseInt(inputLine);
				if (sensorValues.length < valueCount) {
					// sensorValues must be large enough to hold all values.
					throw new ArrayIndexOutOfBoundsException(
							"readSensor for '" + sensor
									+ "' called with sensorValues"
									+ " having too few elements ("
									+ sensorValues.length + ")"
									+ " to hold the sensor values (" + valueCount
									+ ").");
				}
				// Only the first valueCount slots are written; any slots after them keep their earlier
				// contents.
				for (int i = 0; i < valueCount; i++) {
					inputLine = reader.readLine();
					sensorValues[i] = Float.parseFloat(inputLine);
				}
			}
		} catch (IOException e) {
			System.err.println("Couldn't get I/O for the connection to: x.x.x.x.");
			System.exit(1);
		}
	}

	// -------------------------------------------------------------------------------------------
	// ----------------                               setSensorUpdateRate2
	// ----------------                               --------------------
	/**
	 * Sends the update interval of a sensor to the connection.
	 */
	public final synchronized void setSensorUpdateRate2(String sensor, float rate) {
		
		// Unlike the other commands, the interval itself is sent only after the reply to the
		// sensor name arrives, as a third line formatted from the float (for example 333.0); no
		// reply to it is read here.
		Log.i("SensorHardware", "setSensorUpdateRate()");
		writer.println("setSensorUpdateRate()");
		Log.i("SensorHardware", "Send: " + sensor);
		writer.println(sensor);
		String input = "";
		try {
			input = reader.readLine();
			if (input.compareTo("throw IllegalArgumentException") == 0) {
				throw new IllegalArgumentException(
						"Sensor '" + sensor + "' is not supported.");
			}
			else {
				Log.i("SensorHardware", "Received: " + input);
				Log.i("SensorHardware", "Send: " + rate);
				writer.println("" + rate);
			}
		} catch (IOException e) {
			System.err.println("Couldn't get I/O for the connection to: x.x.x.x.");
			System.exit(1);
		}
	}

	// ===============================================================================================
	// Class SensorEntry
	// ===============================================================================================
	/**
	 * A registered listener with its sensor mask and update rate.
	 */
	public final class SensorEntry {
		/** Receiver of the sensor events. */
		public SensorListener	listener;
		/** Bitmask of the sensors. */
		public int				sensorMask;
		/** Update rate requested by the listener, in milliseconds. */
		public int				rateMillis;
		/** Timestamp for the next event. */
		public long			nextUpdateTime;

		/**
		 * nextUpdateTime starts at 0, so the entry is due on the updater's first pass.
		 */
		public SensorEntry(SensorCallback listener, int sensorMask, int rateMillis) {
			this.listener = listener;
			this.sensorMask = sensorMask;
			this.rateMillis = rateMillis;
			nextUpdateTime = 0;
		}
	}

	// ===============================================================================================
	// Class SensorUpdater
	// ===============================================================================================
	/** Sends the sensor events to the listeners. */
	public final class SensorUpdater implements KeepRunning {

		// -------------------------------------------------------------------------------------------
		// ----------------                                   run
		// ----------------                                   ---
		/** Update loop: sends the sensor values to every listener that is due. */
		@Override
		public final void run() {

			Log.i("SensorHardware", "run");
			
			// Marks itself running and records its own thread; the loop goes on only while runner
			// still names this thread and running is true, so setRunning(false) or a newer thread
			// set as runner ends it.
			setRunning(true);
			final Thread ownerThread = Thread.currentThread();
			
			while (true) {
				
				boolean shouldRun;
				synchronized (this) {
					shouldRun = (runner == ownerThread && running);
				}
				if (! shouldRun) {
					return;
				}
							
				// Uses the uptime clock, so changes to the wall clock do not shift when listeners
				// become due.
				long currTime = SystemClock.uptimeMillis();
				long nextSensorTime = currTime + updateDelay;
			
				// Mark all cached readings as stale and make sure every cache exists.
				for (int i = 0; i < cacheFilled.length; i++) {
					cacheFilled[i] = false;
					if (sensorCache[i] == null) {
						Log.d("SensorHardware","Create cache for sensor " + i);
						sensorCache[i] = new float[3];
					}
				}
				
				// Send notifications for all entries that are due:
				synchronized (listeners) {
					int numListeners = listeners.size();
					SensorEntry entry;
					for (int i = 0; i < numListeners; i++) {
						entry = (SensorEntry) listeners.get(i);
						// An entry fires once its scheduled time has come; the first pass always
						// fires, since nextUpdateTime starts at 0.
						if (currTime >= entry.nextUpdateTime) {
							int sensorType = 1;
							// Walks bits 1, 2, 4, 8, 16, with j as the matching cache slot; for
							// example, mask 5 delivers sensor types 1 and 4 from slots 0 and 2.
							for (int j = 0; j < 5; j++, sensorType <<= 1) {
								if ((entry.sensorMask & sensorType) != 0) {
									// Load from cache, or read sensor:
									if (cacheFilled[j] == false) {
										try {
											SensorClient.readSensor2(SensorClient.this, sensorType, sensorCache[j]);
										} catch(Exception e){
											
											Log.i("SensorHardware", "run- readSensor: " + Traces.INSTANCE.format(e));
										}
										
										// Set even when the read failed, so a failing sensor is
										// tried once per pass and listeners get the cached values
										// as they stand.
										cacheFilled[j] = true;
									}
									entry.listener.onSensorChanged(
										sensorType, sensorCache[j]);
								}
							}
							// Moves on by the entry's own interval; for example, rateMillis 100,
							// nextUpdateTime 0 and currTime 5000 give 100, which is raised to
							// 5000, so the next delivery comes at 5100 or later rather than at
							// once.
							entry.nextUpdateTime += entry.rateMillis;
							// Make sure we don't get a chain of catch-up notifications:
							if (entry.nextUpdateTime < currTime) {
								entry.nextUpdateTime = currTime;
							}
						}
						// Tracks the earliest due time across all entries, starting from currTime
						// plus updateDelay.
						if (entry.nextUpdateTime < nextSensorTime) {
							nextSensorTime = entry.nextUpdateTime;
						}
					}
					numListeners = listeners.size();
				}
				
			}// while (true)
		}
	
		
		public Thread runner;
		public boolean running;

		/**
		 * Sets whether the updater keeps running; stopping also releases the runner thread.
		 * @param yes True to keep running, False to stop.
		 */
		@Override
		public final synchronized void setRunning(boolean yes) {
			// Clearing runner on stop makes the run loop's runner check fail, even if running is
			// set true again later.
			running = yes;
			if (! yes) {
				runner = null;
			}
		}

	}
}
