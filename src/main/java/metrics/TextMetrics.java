/*
 * Measures text with one anti-aliased Paint at text size 14. Widths are measureText rounded up to
 * whole pixels, and DEFAULT is the same object as INSTANCE.
 */
package metrics;

import android.graphics.Paint;

/**
 * Measures text in the one font that the game draws with.
 */
public final class TextMetrics {

	public static final TextMetrics INSTANCE = new TextMetrics(new Paint(Paint.ANTI_ALIAS_FLAG));
	public static final TextMetrics DEFAULT = INSTANCE;

	public final Paint paint;
	public final int height;

	public TextMetrics(final Paint paint) {
		this.paint = paint;
		paint.setTextSize(14);
		// At size 14 this is 14 x 1.25 = 17.5, rounded up to 18.
		this.height = (int) Math.ceil(paint.getTextSize() * 1.25f);
	}

	public int lineHeight() {
		return height;
	}

	public int measure(final String text) {
		return (int) Math.ceil(paint.measureText(text));
	}

	public int stringWidth(final String text) {
		return measure(text);
	}
}
