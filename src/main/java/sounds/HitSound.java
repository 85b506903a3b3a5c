package sounds;

/**
 * The sound of a target shot.
 */
public final class HitSound extends Sound {

	public static final HitSound INSTANCE = new HitSound();

	public HitSound() {
		super(android.media.ToneGenerator.TONE_PROP_ACK, 60);
	}
}
