package graphics;

import android.graphics.Bitmap;

/**
 * An image to draw: its pixels and its name (the path it was loaded from).
 */
public class Texture {

	public final Bitmap bitmap;
	public final String name;

	public Texture(Bitmap bitmap, String name) {
		this.bitmap = bitmap;
		this.name = name;
	}

	public Texture(Texture texture) {
		this(texture.bitmap, texture.name);
	}
}
