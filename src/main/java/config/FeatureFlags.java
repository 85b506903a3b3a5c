package config;

/**
 * A switch for the optional touch input: when enabled, touch uses the coded platform input source.
 */
public final class FeatureFlags {

	public static final FeatureFlags instance = new FeatureFlags();

	public boolean enabled;
}
