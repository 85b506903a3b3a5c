/*
 * Makes textures from class-path images decoded by BitmapFactory, or blank ARGB_8888 textures of a
 * given size.
 */
package texturing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import graphics.Texture;

/**
 * Makes textures from class-path PNG images, or blank ones.
 */
public final class ImageSources {

	public static final ImageSources instance = new ImageSources();

	public Texture load(String path) throws IOException {
		// A missing resource yields a null stream rather than an exception, so it becomes
		// FileNotFoundException naming the path; try-with-resources closes the stream once
		// decoding ends.
		try (InputStream in = ImageSources.class.getResourceAsStream(path)) {
			if (in == null) {
				throw new FileNotFoundException(path);
			}
			return new Texture(BitmapFactory.decodeStream(in), path);
		}
	}

	public Texture create(int width, int height, String name) {
		return new Texture(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888), name);
	}
}
