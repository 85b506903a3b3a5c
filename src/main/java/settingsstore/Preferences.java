package settingsstore;

import android.content.SharedPreferences;

/**
 * The player's choices, kept in the SharedPreferences GameHost binds; a choice not made is on.
 */
public final class Preferences {

	public static final Preferences INSTANCE = new Preferences();

	public SharedPreferences store;

	public boolean isEnabled(final String key) {
		return store == null || store.getBoolean(key, true);
	}
}
