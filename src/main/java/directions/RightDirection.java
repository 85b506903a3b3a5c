package directions;

import inputevents.KeyInput;

/**
 * Steering right: its key event is one tap of the game's RIGHT key.
 */
public final class RightDirection {

	public static final KeyInput keyEvent = new KeyInput(5, true, true);
}
