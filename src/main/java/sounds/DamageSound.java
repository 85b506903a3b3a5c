package sounds;

/**
 * The sound of the player struck.
 */
public final class DamageSound extends Sound {

	public static final DamageSound INSTANCE = new DamageSound();

	public DamageSound() {
		super(android.media.ToneGenerator.TONE_PROP_NACK, 150);
	}
}
