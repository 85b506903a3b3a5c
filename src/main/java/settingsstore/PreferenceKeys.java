package settingsstore;

/**
 * The names of the player's choices in the preferences.
 */
public final class PreferenceKeys {

	public static final PreferenceKeys INSTANCE = new PreferenceKeys();

	public final String soundFxKey = "sound_fx";
	public final String effectsKey = "effects";
	public final String extraLivesKey = "extra_lives";
}
