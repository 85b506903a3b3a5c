/*
 * Wraps a Canvas with a single Paint, so the colour set by setColor and the style set by each draw
 * carry into later calls. Every draw adds translateX and translateY, which translate accumulates,
 * to its coordinates; the string variants all end in drawString.
 */
package ui;

import android.graphics.Canvas;
import android.graphics.Paint;

import metrics.TextMetrics;

/**
 * Draws on an android.graphics.Canvas in one colour at a time, with its origin moved by translate.
 * Colours are 0xRRGGBB and always drawn opaque; strings are placed by their top left corner.
 */
public class Graphics {

	public final Canvas canvas;
	public final Paint paint;
	public int translateX;
	public int translateY;

	public Graphics(final Canvas canvas) {
		this.canvas = canvas;
		// Paint's copy constructor takes the shared text paint's settings, so changing colour and
		// style here leaves TextMetrics' paint as it was.
		this.paint = new Paint(TextMetrics.INSTANCE.paint);
	}

	public void setColor(final int color) {
		// Setting the top byte forces full alpha: 0x102030 becomes 0xFF102030.
		paint.setColor(0xFF000000 | color);
	}

	public void fillRect(final int x, final int y, final int width, final int height) {
		paint.setStyle(Paint.Style.FILL);
		// Canvas wants right and bottom edges, so width and height are added to the moved corner:
		// (10,20,5,5) after translate(3,0) covers 13..18 by 20..25.
		canvas.drawRect(x + translateX, y + translateY, x + translateX + width, y + translateY + height, paint);
	}

	public void drawRect(final int x, final int y, final int width, final int height) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x + translateX, y + translateY, x + translateX + width, y + translateY + height, paint);
	}

	public void drawLine(final int x1, final int y1, final int x2, final int y2) {
		canvas.drawLine(x1 + translateX, y1 + translateY, x2 + translateX, y2 + translateY, paint);
	}

	public void drawString(final String text, final int x, final int y) {
		paint.setStyle(Paint.Style.FILL);
		// Paint.ascent is negative, so subtracting it moves the baseline down by the ascent and
		// the text's top lands at y.
		canvas.drawText(text, x + translateX, y + translateY - paint.ascent(), paint);
	}

	public void drawSubstring(final String text, final int offset, final int length, final int x, final int y) {
		// Takes the characters offset through offset+length-1; a range outside the text throws
		// StringIndexOutOfBoundsException.
		drawString(text.substring(offset, offset + length), x, y);
	}

	public void drawChars(final char[] chars, final int length, final int x, final int y, final int anchor) {
		// Draws the first length characters, placed as drawString places them.
		drawString(new String(chars, 0, length), x, y);
	}

	public void translate(final int x, final int y) {
		// Offsets add up, so undoing a translate takes the negated values.
		translateX += x;
		translateY += y;
	}

	public int getTranslateX() {
		return translateX;
	}

	public int getTranslateY() {
		return translateY;
	}

	public TextMetrics getFont() {
		return TextMetrics.INSTANCE;
	}
}
