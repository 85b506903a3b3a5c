package render;

import android.graphics.Canvas;

import ui.Graphics;

/**
 * Stand-in for the GL renderer's graphics (no GL here): draws on a Canvas like ui.Graphics,
 * and can also draw in a colour with an alpha.
 */
public class RenderGraphics extends Graphics {

	public RenderGraphics(final Canvas canvas) {
		super(canvas);
	}

	/** Sets the 0xRRGGBB colour, drawn at alpha from 0 (clear) to 1 (opaque). */
	public void setColor(final int color, final float alpha) {
		paint.setColor(Math.round(alpha * 255) << 24 | color);
	}
}
