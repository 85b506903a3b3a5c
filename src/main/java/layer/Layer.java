package layer;

import app.draw.Sprite;

/**
 * One layer of a scene: the sprite drawn at its depth.
 */
public final class Layer {

	public final Sprite sprite;

	public Layer(final Sprite sprite) {
		this.sprite = sprite;
	}
}
