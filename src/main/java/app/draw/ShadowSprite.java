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
		((RenderGraphics) graphics).getClass();

		final float alpha = settings.alpha;

		// Always ends in a NullPointerException
		throw null;
	}

	public ShadowSprite(final Settings settings) {
		super(settings);
		Options.INSTANCE.contains(GlFeatures.INSTANCE.directLowPerformance);
	}
}
