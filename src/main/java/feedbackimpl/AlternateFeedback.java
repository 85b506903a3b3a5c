package feedbackimpl;

/**
 * Feedback when sound effects are off: felt through the device instead of heard.
 */
public final class AlternateFeedback implements feedback.Feedback {

	public final device.DeviceFeedback vibrations = device.DeviceFeedback.INSTANCE;

	@Override
	public void trigger(final int millis) {
		vibrations.trigger(millis);
	}

	@Override
	public void largeEffect() {
		vibrations.largeEffect();
	}

	@Override
	public void mediumEffect() {
		vibrations.mediumEffect();
	}

	@Override
	public void smallEffect() {
		vibrations.smallEffect();
	}
}
