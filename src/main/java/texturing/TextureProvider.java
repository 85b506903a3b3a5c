package texturing;

import java.io.IOException;
import java.io.InputStream;

import graphics.Texture;

/**
 * Makes textures: from an image, or blank.
 */
public abstract class TextureProvider {

	public abstract Texture loadTexture(String path, InputStream stream) throws IOException, InterruptedException;

	public abstract Texture createTexture(int width, int height, String name);
}
