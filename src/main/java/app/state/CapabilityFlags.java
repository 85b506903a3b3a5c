package app.state;

import core.Options;

/**
 * Whether the configuration is enabled and one of the two feature options is set.
 */
public final class CapabilityFlags {

	public static final CapabilityFlags INSTANCE = new CapabilityFlags();

	public final boolean supported;

	public CapabilityFlags() {
		final Configuration configuration = Configuration.INSTANCE;
		final Options options = Options.INSTANCE;
		final GlFeatures features = GlFeatures.INSTANCE;

		supported = configuration.enabled
				&& (options.isEnabled(features.directHighPerformance)
				|| options.isEnabled(features.directLowPerformance));
	}
}
