package levelhud;

import metrics.TextMetrics;

/**
 * "Level n" at the right of the bottom panel; text is the formatter's digits of the level set.
 */
public final class LevelLabel {

	public final char[] label = "Level ".toCharArray();
	public final metrics.DigitFormatter formatter = new metrics.DigitFormatter(100);
	public char[] text;
	public int textLength;
	public int x, y;

	public LevelLabel() {
		text = formatter.format(0);
		textLength = formatter.length;
	}

	public void updateLayout(final displayevents.DisplayChangeEvent event) {
		x = event.width - TextMetrics.INSTANCE.stringWidth("Level 000") - 4;
		y = layout.BottomPanel.INSTANCE.centre(TextMetrics.INSTANCE.lineHeight());
	}

	public void render(final ui.Graphics graphics) {
		util.ColorUtil.applyColor(graphics, colors.Palette.INSTANCE.accent);
		graphics.drawChars(label, label.length, x, y, 0);
		graphics.drawChars(text, textLength, x + TextMetrics.INSTANCE.stringWidth("Level "), y, 0);
	}
}
