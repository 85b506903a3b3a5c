package app.state;

import core.Options;

/**
 * Whether the configuration is enabled and one of the two feature options is set.
 */
public final class CapabilityFlags {

	public static final CapabilityFlags INSTANCE = new CapabilityFlags();

	public final boolean supported;

	public CapabilityFlags() {
		final Configuration gConfiguration = Configuration.INSTANCE;
		final Options gPhysicsGame = Options.INSTANCE;
		final GlFeatures gState = GlFeatures.INSTANCE;

		supported = gConfiguration.enabled
				&& (gPhysicsGame.isEnabled(gState.directHighPerformance)
				|| gPhysicsGame.isEnabled(gState.directLowPerformance));
	}
}
