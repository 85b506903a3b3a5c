package app.draw;

import ui.Graphics;

import config.Settings;

import layout.Layout;

import drawable.Drawable;

/**
 * Represents any type of sprite
 */
public class Sprite extends Drawable {

	public Settings settings;
	public int color;
	public final Layout layout;

	/**
	 * Applies settings
	 */
	public void applySettings(final Settings settings) {
		this.settings = settings;

		color = settings.color;
	}

	public Sprite(final Settings settings) {
		applySettings(settings);

		this.layout = Layout.INSTANCE;
	}

	/**
	 * Fills the layout area using the value taken from the settings.
	 */
	@Override
	public void draw(final Graphics graphics) {
		graphics.setColor(color);
		final int[] size = layout.size;
		graphics.fillRect(0, 0, size[0], size[1]);
	}
}
