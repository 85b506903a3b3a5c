/*
 * STAND-IN for the remote sensor host that sensor.SensorClient talks to, which can't be had here. Written from the
 * client's side of the line protocol alone: a command line and a sensor name line, then one reply line;
 * setSensorUpdateRate() then reads the rate line; readSensor() replies with a count line and one value a line.
 * Every reply comes from the service's own state.
 */
package sensorhost;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Sensor service on a loopback TCP port, serving each connection on its own thread.
 */
public class SensorService implements Closeable {

	/** The sensors the service knows, by their protocol names. */
	public static final String[] KNOWN = {"orientation", "accelerometer", "compass", "thermometer"};

	/** State of one supported sensor. */
	public static class Sensor {
		public volatile boolean enabled;
		/** Update interval in milliseconds, as last sent by a client. */
		public volatile float rate = 1000;
		public volatile float[] values;
	}

	public final ServerSocket server;
	/** The supported sensors by name; any other name is answered as not supported. */
	public final HashMap<String, Sensor> sensors = new HashMap<>();

	/**
	 * Listens on the loopback port (0 = a free one) and supports those known sensors named in supported.
	 */
	public SensorService(int port, String... supported) throws IOException {
		for (String name : KNOWN) {
			if (Arrays.asList(supported).contains(name)) {
				Sensor s = new Sensor();
				s.values = new float[name.equals("thermometer") ? 1 : 3];
				sensors.put(name, s);
			}
		}
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		start(this::accept);
	}

	public int port() {
		return server.getLocalPort();
	}

	/** Sets the current values of a supported sensor. */
	public void set(String name, float... values) {
		sensors.get(name).values = values;
	}

	/** The reply to a command about a sensor, from its state. */
	public String answer(String command, String name) {
		Sensor s = sensors.get(name);
		if (s == null) {
			return "throw IllegalArgumentException";
		}
		switch (command) {
		case "enableSensor()":
		case "disableSensor()":
			s.enabled = command.equals("enableSensor()");
			return name + (s.enabled ? " enabled" : " disabled");
		case "setSensorUpdateRate()":
			return name + " rate " + s.rate;
		case "readSensor()":
			if (!s.enabled) {
				return "throw IllegalStateException";
			}
			float[] values = s.values;
			StringBuilder reply = new StringBuilder().append(values.length);
			for (float v : values) {
				reply.append('\n').append(v);
			}
			return reply.toString();
		}
		return "unknown command " + command;
	}

	void accept() {
		try {
			while (true) {
				Socket socket = server.accept();
				start(() -> serve(socket));
			}
		} catch (IOException closed) {
			// close() ends the loop
		}
	}

	void serve(Socket socket) {
		try (socket;
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
				PrintWriter out = new PrintWriter(socket.getOutputStream(), true)) {
			for (String command; (command = in.readLine()) != null;) {
				String name = in.readLine();
				String reply = answer(command, name);
				out.println(reply);
				if (command.equals("setSensorUpdateRate()") && !reply.startsWith("throw")) {
					sensors.get(name).rate = Float.parseFloat(in.readLine());
				}
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	static void start(Runnable task) {
		Thread t = new Thread(task, "sensor-service");
		t.setDaemon(true);
		t.start();
	}

	@Override
	public void close() throws IOException {
		server.close();
	}
}
