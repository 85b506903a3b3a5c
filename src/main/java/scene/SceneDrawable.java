package scene;

import ui.Graphics;

import drawable.Drawable;

import layer.Layer;

/**
 * Draws the sprite of every layer of its list, the first at the bottom.
 */
public final class SceneDrawable extends Drawable {

	public final LayerList layers;

	public SceneDrawable(final LayerList layers) {
		this.layers = layers;
	}

	@Override
	public final void draw(final Graphics graphics) {
		for (int i = 0; i < layers.size; i++) {
			((Layer) layers.get(i)).sprite.draw(graphics);
		}
	}
}
