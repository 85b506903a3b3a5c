/*
 * Singleton theme that passes the palette's muted color and the current config value to BaseTheme.
 */
package app.theme;

import colors.Palette;
import config.ConfigStore;
import ui.BaseTheme;

public final class MutedTheme extends BaseTheme {
    
    public static final MutedTheme INSTANCE = new MutedTheme();
    
    public MutedTheme() {
        super(Palette.INSTANCE.muted, ConfigStore.INSTANCE.current().value);
    }
}
