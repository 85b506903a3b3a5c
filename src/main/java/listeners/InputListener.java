package listeners;

import input.DpadHandler;

/**
 * Takes key events from an input (the analog stick) and adds them to the game's key queue, as the trackball does.
 */
public class InputListener {

	public final Object owner;

	public InputListener(final Object owner) {
		this.owner = owner;
	}

	public void onInput(final Object keyEvent) {
		DpadHandler.instance.keyQueue.add(keyEvent);
	}
}
