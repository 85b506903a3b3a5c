/*
 * Reads the X and Y stick axes of a motion event and, for each axis pushed past the dead zone,
 * sends that direction's tap key event to every listener in the shared registry. One event can
 * give up to two taps, one horizontal and one vertical, and isJoystickEvent lets a caller check
 * the source first.
 */
package analog;

import android.view.InputDevice;
import android.view.MotionEvent;

import collection.ObjectList;
import directions.DownDirection;
import directions.LeftDirection;
import directions.RightDirection;
import directions.UpDirection;
import listeners.InputListener;
import listeners.InputListenerRegistry;

/**
 * Turns a joystick's stick axes into steering taps for the registered input listeners.
 */
public class AnalogEventProcessor {

	/** Stick values nearer the centre than this are rest, not steering. */
	public static final float DEAD_ZONE = 0.25f;

	public static boolean isJoystickEvent(final MotionEvent event) {
		// Masking the source bits lets a device that reports joystick alongside other source
		// classes still match.
		return (event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK;
	}

	/**
	 * The axes are checked separately, so a diagonal gives two taps. For example, x = -0.3 and y =
	 * 0.1 give only a left tap, since 0.1 lies within the 0.25 dead zone.
	 */
	public void process(final MotionEvent event) {
		final float x = event.getAxisValue(MotionEvent.AXIS_X);
		final float y = event.getAxisValue(MotionEvent.AXIS_Y);
		if (x < -DEAD_ZONE) {
			tap(LeftDirection.keyEvent);
		} else if (x > DEAD_ZONE) {
			tap(RightDirection.keyEvent);
		}
		if (y < -DEAD_ZONE) {
			tap(UpDirection.keyEvent);
		} else if (y > DEAD_ZONE) {
			tap(DownDirection.keyEvent);
		}
	}

	/**
	 * The same shared KeyInput object is handed to every listener in registry order.
	 */
	private void tap(final Object keyEvent) {
		final ObjectList listeners = InputListenerRegistry.instance.listeners;
		for (int i = 0; i < listeners.size; i++) {
			((InputListener) listeners.get(i)).onInput(keyEvent);
		}
	}
}
