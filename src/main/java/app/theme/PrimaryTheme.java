/*
 * Singleton theme that passes the palette's primary color and the current config value to
 * BaseTheme.
 */
package app.theme;

import colors.Palette;
import config.ConfigStore;
import ui.BaseTheme;

public final class PrimaryTheme extends BaseTheme {
    
    public static final PrimaryTheme INSTANCE = new PrimaryTheme();
    
    public PrimaryTheme() {
        super(Palette.INSTANCE.primary, ConfigStore.INSTANCE.current().value);
    }
}
