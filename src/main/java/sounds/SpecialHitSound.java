package sounds;

/**
 * The sound of a special hit.
 */
public final class SpecialHitSound extends Sound {

	public static final SpecialHitSound INSTANCE = new SpecialHitSound();

	public SpecialHitSound() {
		super(android.media.ToneGenerator.TONE_PROP_PROMPT, 120);
	}
}
