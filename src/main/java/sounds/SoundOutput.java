package sounds;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays sounds as tones of a ToneGenerator on the music stream.
 */
public final class SoundOutput {

	public static final SoundOutput PLAYER = new SoundOutput();

	public final ToneGenerator generator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);

	public void play(final Sound sound) {
		generator.startTone(sound.tone, sound.millis);
	}
}
