/*
 * Touch handler that passes joystick events to the platform's analog processor and ignores all
 * other events. On the first joystick event it sets up analog input: it gives the receiver the
 * processor, registers the shared input listener and fires an "Analog Controls Enabled"
 * notification. Exceptions are logged, not rethrown.
 */
package input;

import android.util.Log;
import android.view.MotionEvent;

import analog.AnalogEventProcessor;
import events.EventHandler;
import listeners.InputListenerRegistry;
import metrics.IntegerCache;
import notification.NotificationEvent;
import notification.NotificationHub;
import platform.LogFormatter;
import platform.Platform;
import receivers.AnalogInputReceiver;
import values.BooleanHolder;

public final class JoystickHandler extends DefaultTouchHandler {

	/**
	 * Receiver whose processor field, while null, marks that analog setup has not run yet.
	 */
	public AnalogInputReceiver analogInput;

	public JoystickHandler(AnalogInputReceiver analogInput)
	{
		this.analogInput = analogInput;
	}

	@Override
	public final void onTouch(MotionEvent event)
	{
		try
		{

			if (AnalogEventProcessor.isJoystickEvent(event))
			{
				
				LogFormatter logger = LogFormatter.instance;
				synchronized (Platform.class)
				{
					Log.i("org.allbinary", logger.format("process", "Source was a Joystick", null));
				}
				
				// Enables analog control once, on the first joystick event
				if (this.analogInput.processor == null)
				{
					this.analogInput.setAnalogEventProcessor(Platform.getAnalogEventProcessor());

					InputListenerRegistry.instance.add(HandlerHolder.instance.handler);
				
					EventHandler notificationHandler = NotificationHub.handler;
					// The notification takes the cached Integer for 3 and the shared Boolean
					// value, and its text is set after construction.
					Integer integer = IntegerCache.instance.get(3);
					Boolean value = BooleanHolder.instance.value;

					NotificationEvent notificationEvent = new NotificationEvent
					(
						this,
						"",
						integer,
						value
					);
					notificationEvent.text = "Analog Controls Enabled";

					notificationHandler.fireEvent(notificationEvent);
				}

				// Every joystick event is processed here, including the first one after setup
				// runs.
				Platform.getAnalogEventProcessor().process(event);
			}

		} catch (Exception e)
		{
			LogFormatter logger = LogFormatter.instance;
			synchronized (Platform.class)
			{
				Log.i("org.allbinary", logger.format("process", "Exception", e));
			}
		}
	}
}
