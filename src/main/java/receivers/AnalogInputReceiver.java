package receivers;

import analog.AnalogEventProcessor;

/**
 * Receives analog input: holds the processor that turns it into steering.
 */
public class AnalogInputReceiver {

	public AnalogEventProcessor processor;

	public void setAnalogEventProcessor(final AnalogEventProcessor processor) {
		this.processor = processor;
	}
}
