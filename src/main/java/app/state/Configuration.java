package app.state;

/**
 * Whether this configuration lets the GL features be used at all (on unless turned off).
 */
public final class Configuration {

	public static final Configuration INSTANCE = new Configuration();

	public boolean enabled = true;
}
