/*
 * Singleton theme that passes the palette's secondary color and the current config value to
 * BaseTheme.
 */
package app.theme;

import colors.Palette;
import config.ConfigStore;
import ui.BaseTheme;

public final class SecondaryTheme extends BaseTheme {
    
    public static final SecondaryTheme INSTANCE = new SecondaryTheme();
    
    /**
     * INSTANCE runs this constructor when the class initializes, so the config value is read at
     * that point.
     */
    public SecondaryTheme() {
        super(Palette.INSTANCE.secondary, ConfigStore.INSTANCE.current().value);
    }
}
