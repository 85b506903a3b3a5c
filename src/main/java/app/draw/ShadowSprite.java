/*
 * Fills the whole layout area with the sprite color at the alpha from its settings. The graphics
 * passed in must be a RenderGraphics.
 */
package app.draw;

import ui.Graphics;

import config.Settings;

import core.Options;

import render.RenderGraphics;

import app.state.GlFeatures;

public final class ShadowSprite extends Sprite {

	@Override
	public final void applySettings(final Settings settings) {
		super.applySettings(settings);
	}

	@Override
	public final void draw(final Graphics graphics) {
		((RenderGraphics) graphics).setColor(color, settings.alpha);
		// The fill runs from the origin to the layout width and height.
		graphics.fillRect(0, 0, layout.size[0], layout.size[1]);
	}

	public ShadowSprite(final Settings settings) {
		super(settings);
		Options.INSTANCE.contains(GlFeatures.INSTANCE.directLowPerformance);
	}
}
