package inputevents;

/**
 * A key's change: its game code, pressed or released, and once: a tap, held for one processInput.
 */
public final class KeyInput {

	public final int code;
	public final boolean pressed;
	public final boolean once;
	/** The processInputs a tap has been held. */
	public int held;

	public KeyInput(final int code, final boolean pressed, final boolean once) {
		this.code = code;
		this.pressed = pressed;
		this.once = once;
	}
}
