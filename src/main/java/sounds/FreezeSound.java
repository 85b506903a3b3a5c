package sounds;

/**
 * The sound of the player frozen.
 */
public final class FreezeSound extends Sound {

	public static final FreezeSound INSTANCE = new FreezeSound();

	public FreezeSound() {
		super(android.media.ToneGenerator.TONE_SUP_ERROR, 300);
	}
}
