package app.draw;

import ui.Graphics;

import config.Colors;

import layout.Layout;

import metrics.TextMetrics;

import drawable.Drawable;

/**
 *	Draws the copyright line centered horizontally near the
 *	bottom of the screen.
 */
public final class CopyrightLabel extends Drawable {

	/**
	 * Two text-line heights, measured when the label is created.
	 */
	public int paddingBottom = TextMetrics.INSTANCE.height * 2;
	public int color = Colors.INSTANCE.text.color;

	@Override
	public final void draw(final Graphics graphics) {
		graphics.setColor(color);
		final Layout layout = Layout.INSTANCE;
		final int centerX = layout.center[0];
		final int height = layout.size[1];
		final String copyright = "Examplesoft Copyright (c) 2011";
		// The shift halves the measured width to center the text. For example, width 120 at center
		// 240 starts at x 180.
		graphics.drawString(copyright, centerX - (graphics.getFont().stringWidth(copyright) >> 1), height - paddingBottom);
	}
}
