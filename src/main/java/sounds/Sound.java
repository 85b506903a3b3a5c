package sounds;

/**
 * A sound: a ToneGenerator tone played for some milliseconds.
 */
public class Sound {

	public final int tone;
	public final int millis;

	public Sound(final int tone, final int millis) {
		this.tone = tone;
		this.millis = millis;
	}
}
