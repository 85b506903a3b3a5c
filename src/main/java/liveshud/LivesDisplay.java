package liveshud;

/**
 * One icon per life left, in a row in the bottom panel after the health icon.
 */
public final class LivesDisplay {

	public final imaging.Animation icon;
	public lifecount.Lives lives;
	public int x = 52, y;

	public LivesDisplay(final imaging.Animation icon, final lifecount.Lives lives) {
		this.icon = icon;
		this.lives = lives;
	}

	public void updateLayout(final displayevents.DisplayChangeEvent event) {
		y = layout.BottomPanel.INSTANCE.centre(icon.height);
	}

	public void render(final ui.Graphics graphics) {
		for (int i = 0; i < lives.count; i++) {
			icon.paint(graphics, x + i * (icon.width + 2), y);
		}
	}
}
