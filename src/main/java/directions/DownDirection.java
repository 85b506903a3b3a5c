package directions;

import inputevents.KeyInput;

/**
 * Steering down: its key event is one tap of the game's DOWN key.
 */
public final class DownDirection {

	public static final KeyInput keyEvent = new KeyInput(6, true, true);
}
