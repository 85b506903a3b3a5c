/*
 * Plays tones through the shared SoundOutput.PLAYER. Large, medium and small effects reuse three
 * fixed sounds of 400, 200 and 80 milliseconds, the same lengths as DeviceFeedback's vibrations.
 */
package feedbackimpl;

import android.media.ToneGenerator;

import sounds.Sound;
import sounds.SoundOutput;

/**
 * Feedback heard: tones through SoundOutput.PLAYER.
 */
public final class StandardFeedback implements feedback.Feedback {

	public static final StandardFeedback INSTANCE = new StandardFeedback();

	public static final Sound LARGE = new Sound(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, 400);
	public static final Sound MEDIUM = new Sound(ToneGenerator.TONE_PROP_BEEP2, 200);
	public static final Sound SMALL = new Sound(ToneGenerator.TONE_PROP_BEEP, 80);

	@Override
	public void trigger(final int millis) {
		// A new Sound is built on each call, with the short beep tone and the requested length.
		SoundOutput.PLAYER.play(new Sound(ToneGenerator.TONE_PROP_BEEP, millis));
	}

	@Override
	public void largeEffect() {
		SoundOutput.PLAYER.play(LARGE);
	}

	@Override
	public void mediumEffect() {
		SoundOutput.PLAYER.play(MEDIUM);
	}

	@Override
	public void smallEffect() {
		SoundOutput.PLAYER.play(SMALL);
	}
}
