package caching;

import java.util.Hashtable;

import graphics.Texture;

/**
 * The textures made so far, by name.
 */
public final class TextureCache {

	public final Hashtable<String, Texture> textures = new Hashtable<>();

	public void add(Texture texture) {
		textures.put(texture.name, texture);
	}
}
