package healthhud;

import colors.Palette;

/**
 * The health icon at the left of the bottom panel, with a bar showing the time left of this life
 * (the ticker's remaining() of its duration).
 */
public final class HealthIcon {

	public static final int BAR_WIDTH = 30;

	public final imaging.Animation icon;
	public final timing.CountdownTimer ticker;
	public int x = 4, y;

	public HealthIcon(final imaging.Animation icon, final timing.CountdownTimer ticker) {
		this.icon = icon;
		this.ticker = ticker;
	}

	public void updateLayout(final displayevents.DisplayChangeEvent event) {
		y = layout.BottomPanel.INSTANCE.centre(icon.height);
	}

	public void render(final ui.Graphics graphics) {
		icon.paint(graphics, x, y);
		final int barX = x + icon.width + 2;
		graphics.setColor(Palette.INSTANCE.muted.value);
		graphics.drawRect(barX, y, BAR_WIDTH, icon.height);
		graphics.setColor(Palette.INSTANCE.accent.value);
		graphics.fillRect(barX, y, BAR_WIDTH * ticker.remaining() / ticker.duration, icon.height);
	}
}
