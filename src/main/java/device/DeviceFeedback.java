/*
 * Turns feedback calls into one-shot vibrations at the default amplitude, lasting 400, 200 and 80
 * milliseconds for large, medium and small.
 */
package device;

import android.os.VibrationEffect;

/**
 * Feedback felt: vibrations of the Vibrator GameHost binds.
 */
public final class DeviceFeedback implements feedback.Feedback {

	public static final DeviceFeedback INSTANCE = new DeviceFeedback();

	public android.os.Vibrator vibrator;

	@Override
	public void trigger(final int millis) {
		// GameHost.onCreate must bind vibrator before the first call, because the field starts out
		// null.
		vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
	}

	@Override
	public void largeEffect() {
		trigger(400);
	}

	@Override
	public void mediumEffect() {
		trigger(200);
	}

	@Override
	public void smallEffect() {
		trigger(80);
	}
}
