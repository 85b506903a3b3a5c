package config;

import observer.ListenerList;

/**
 * The listeners told when the drawing settings change.
 */
public final class SettingsNotifier extends ListenerList {

	public static final SettingsNotifier INSTANCE = new SettingsNotifier();
}
