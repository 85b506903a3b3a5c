/*
 * Singleton theme that passes the palette's accent color and the current config value to
 * BaseTheme.
 */
package app.theme;

import colors.Palette;
import config.ConfigStore;
import ui.BaseTheme;

public final class AccentTheme extends BaseTheme {
    
    public static final AccentTheme INSTANCE = new AccentTheme();
    
    public AccentTheme() {
        super(Palette.INSTANCE.accent, ConfigStore.INSTANCE.current().value);
    }
}
