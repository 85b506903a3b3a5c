package directions;

import inputevents.KeyInput;

/**
 * Steering up: its key event is one tap of the game's UP key.
 */
public final class UpDirection {

	public static final KeyInput keyEvent = new KeyInput(1, true, true);
}
