package labels;

import colors.PaletteColor;
import metrics.DigitFormatter;
import metrics.TextMetrics;

/**
 * A label followed by a number, e.g. "Hits Left 10": the number's digits come from a DigitFormatter
 * of the given places (1: up to 99), and start at least labelWidth pixels after the label's start.
 * Laid out in the bottom panel with the label ending at the middle of the screen.
 */
public class CounterLabel {

	public final char[] label;
	public final DigitFormatter formatter;
	public char[] digits;
	public int digitCount;
	/** Where the digits start, negated, from the label's x. */
	public final int digitOffset;
	public final PaletteColor color;
	public int value;
	public int x, y;

	public CounterLabel(final String label, int places, final int labelWidth, final PaletteColor color) {
		this.label = label.toCharArray();
		int max = 1;
		while (places-- > 0) {
			max *= 10;
		}
		this.formatter = new DigitFormatter(max);
		this.digitOffset = -Math.max(labelWidth, TextMetrics.INSTANCE.stringWidth(label));
		this.color = color;
		setValue(0);
	}

	public void setValue(final int value) {
		this.value = value;
		digits = formatter.format(value);
		digitCount = formatter.length;
	}

	public void updateLayout(final displayevents.DisplayChangeEvent event) {
		x = event.width / 2 + digitOffset;
		y = layout.BottomPanel.INSTANCE.centre(TextMetrics.INSTANCE.lineHeight());
	}

	public void render(final ui.Graphics graphics) {
		util.ColorUtil.applyColor(graphics, color);
		graphics.drawChars(label, label.length, x, y, 0);
		graphics.drawChars(digits, digitCount, x - digitOffset, y, 0);
	}
}
