package scene;

import collection.ObjectList;

import config.Settings;

/**
 * The layer.Layer objects of a scene, bottom first, and the settings the scene is drawn with.
 */
public final class LayerList extends ObjectList {

	public Settings settings;
}
