package app.draw;

import ui.Graphics;

import scene.SceneDrawable;

import drawable.Drawable;

/**
 * Draws the background first and the label on top of it.
 */
public final class CompositeSprite extends Drawable {

	public final Drawable label;
	public final Drawable background;

	public CompositeSprite(final CopyrightLabel copyrightLabel, final SceneDrawable scene) {
		label = copyrightLabel;
		background = scene;
	}

	@Override
	public final void draw(final Graphics graphics) {
		background.draw(graphics);
		label.draw(graphics);
	}
}
