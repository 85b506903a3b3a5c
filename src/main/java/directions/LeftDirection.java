package directions;

import inputevents.KeyInput;

/**
 * Steering left: its key event is one tap of the game's LEFT key.
 */
public final class LeftDirection {

	public static final KeyInput keyEvent = new KeyInput(2, true, true);
}
