package sounds;

/**
 * The sound of a target missed.
 */
public final class MissSound extends Sound {

	public static final MissSound INSTANCE = new MissSound();

	public MissSound() {
		super(android.media.ToneGenerator.TONE_PROP_BEEP2, 100);
	}
}
