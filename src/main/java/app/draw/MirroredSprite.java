package app.draw;

import ui.Graphics;

import config.Settings;

public final class MirroredSprite extends Sprite {

	@Override
	public void draw(Graphics graphics) {
		graphics.setColor(color);
		// Widen the filled area by the translation on every side
		graphics.fillRect(
				-graphics.getTranslateX(),
				-graphics.getTranslateY(),
				layout.size[0] + graphics.getTranslateX() * 2,
				layout.size[1] + graphics.getTranslateY() * 2
		);
	}

	public MirroredSprite(Settings settings) {
		super(settings);
	}
}
