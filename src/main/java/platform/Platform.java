package platform;

import analog.AnalogEventProcessor;

/**
 * The platform's shared input parts: its one analog event processor. Platform.class is the log lock.
 */
public final class Platform {

	private static final AnalogEventProcessor processor = new AnalogEventProcessor();

	public static AnalogEventProcessor getAnalogEventProcessor() {
		return processor;
	}
}
