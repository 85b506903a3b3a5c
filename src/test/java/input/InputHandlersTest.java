/*
 * Feeds synthetic Android motion events to the trackball, joystick and touch handlers and checks
 * what reaches the entity controller's queue, which notifications are sent and which controllers
 * and listeners are registered. The handlers are shared instances, so each test points
 * DpadHandler's key queue at this test's controller before sending any event.
 */
package input;

import static org.junit.Assert.*;

import android.view.InputDevice;
import android.view.MotionEvent;

import collection.ObjectList;
import config.FeatureFlags;
import controls.InputControllerRegistry;
import directions.LeftDirection;
import directions.UpDirection;
import events.Event;
import inputevents.KeyInput;
import listeners.InputListenerRegistry;
import mapping.DefaultInputSource;
import notification.NotificationEvent;
import notification.NotificationHub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import platform.CodedInputSource;
import platform.Platform;
import receivers.AnalogInputReceiver;

@RunWith(RobolectricTestRunner.class)
public class InputHandlersTest {

	/**
	 * Each test instance gets its own controller, and the assertions read its queue directly.
	 */
	private final control.EntityController controller = new control.EntityController(new ObjectList(), 0);
	private final ObjectList queue = controller.queue;

	/**
	 * Builds an ACTION_MOVE event at time 0 with the given position and input source.
	 */
	private static MotionEvent move(float x, float y, int source) {
		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0);
		event.setSource(source);
		return event;
	}

	@Test
	public void trackballMoveQueuesTaps() {
		DpadHandler.instance.keyQueue.target = controller;
		// A trackball move of (-1, -2) queues two one-shot presses: code 2 first, then code 1.
		DpadHandler.instance.onTouch(move(-1, -2, InputDevice.SOURCE_TRACKBALL));
		assertEquals(2, queue.size);
		KeyInput left = (KeyInput) queue.get(0);
		assertTrue(left.code == 2 && left.pressed && left.once);
		assertEquals(1, ((KeyInput) queue.get(1)).code);
	}

	@Test
	public void joystickMoveSteersAndNotifies() {
		DpadHandler.instance.keyQueue.target = controller;
		StringBuilder shown = new StringBuilder();
		NotificationHub.handler.addListener((Event e) -> shown.append(((NotificationEvent) e).text));
		AnalogInputReceiver receiver = new AnalogInputReceiver();
		JoystickHandler handler = new JoystickHandler(receiver);

		// A trackball event sent to the joystick handler changes nothing: no key is queued, no
		// notification is shown and no processor is set.
		handler.onTouch(move(0.9f, 0.1f, InputDevice.SOURCE_TRACKBALL));
		assertEquals(0, queue.size);
		assertEquals("", shown.toString());
		assertNull(receiver.processor);

		// The first joystick event shows the notification, attaches the platform's analog
		// processor, registers the holder's handler as the first listener and queues the
		// left-direction key event for x = -0.9.
		handler.onTouch(move(-0.9f, 0.1f, InputDevice.SOURCE_JOYSTICK));
		assertEquals("Analog Controls Enabled", shown.toString());
		assertSame(Platform.getAnalogEventProcessor(), receiver.processor);
		assertSame(HandlerHolder.instance.handler, InputListenerRegistry.instance.listeners.get(0));
		assertEquals(1, queue.size);
		assertSame(LeftDirection.keyEvent, queue.get(0));

		// A second joystick event queues the up key event for y = -1, but adds no second listener
		// and shows no second notification.
		handler.onTouch(move(0, -1, InputDevice.SOURCE_JOYSTICK));
		assertEquals(1, InputListenerRegistry.instance.listeners.size);
		assertEquals("Analog Controls Enabled", shown.toString());
		assertSame(UpDirection.keyEvent, queue.get(1));
	}

	@Test
	public void touchHandlerRegistersControllerBySource() {
		ObjectList registered = InputControllerRegistry.instance.controllers;
		DefaultTouchHandler plain = new DefaultTouchHandler();
		assertTrue(plain.controller.source instanceof DefaultInputSource);
		// Only the handler built while the flag is on gets a coded source with code 11. The flag
		// is switched off again right after, so later tests see it off.
		FeatureFlags.instance.enabled = true;
		DefaultTouchHandler coded = new DefaultTouchHandler();
		FeatureFlags.instance.enabled = false;
		assertEquals(11, ((CodedInputSource) coded.controller.source).code);
		// Each construction appends its controller to the registry in order, so the coded one is
		// last and the plain one is just before it.
		assertSame(coded.controller, registered.get(registered.size - 1));
		assertSame(plain.controller, registered.get(registered.size - 2));
	}
}
