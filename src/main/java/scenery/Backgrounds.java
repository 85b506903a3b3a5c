package scenery;

import app.draw.ChainedSprite;
import app.draw.CompositeSprite;
import app.draw.CopyrightLabel;
import app.draw.MirroredSprite;
import app.draw.ShadowSprite;
import app.draw.Sprite;
import app.state.CapabilityFlags;
import config.Colors;
import drawable.Behavior;
import layer.Layer;
import scene.LayerList;
import scene.SceneDrawable;

/**
 * The screens' backdrops. DEFAULT: the layout filled in the backdrop colour (also through the GL renderer's
 * graphics where that is in use) and the copyright line over it; it draws once reset.
 */
public final class Backgrounds {

	public static final Behavior DEFAULT;

	static {
		final Colors colors = Colors.INSTANCE;
		final LayerList layers = new LayerList();
		layers.add(new Layer(new Sprite(colors.backdrop)));
		layers.add(new Layer(new MirroredSprite(colors.backdrop)));
		if (CapabilityFlags.INSTANCE.supported) {
			layers.add(new Layer(new ShadowSprite(colors.backdrop)));
		}
		DEFAULT = new ChainedSprite(new CompositeSprite(new CopyrightLabel(), new SceneDrawable(layers)), colors.text);
	}
}
