/*
 * Loads or creates images through the image sources and wraps each one with the factory held by
 * the texture registry. Each result is added to this loader's cache before it is returned. The
 * registry's factory must be set before either method is called.
 */
package textures;

import caching.TextureCache;
import graphics.Texture;
import texturing.ImageSources;
import texturing.TextureProvider;
import texturing.TextureSupport;

import java.io.IOException;
import java.io.InputStream;

public final class TextureLoader extends TextureProvider {

	public final TextureCache cache;
	
	public TextureLoader()
	{
		super();
		this.cache = new TextureCache();
	}
    
    @Override
    public final Texture loadTexture(String path, InputStream is) throws IOException, InterruptedException
    {
        TextureRegistry textureRegistry = TextureRegistry.instance;

        TextureSupport factory = textureRegistry.factory;
        Texture baseTexture = factory.wrap(ImageSources.instance.load(path));
        this.cache.add(baseTexture);
        return baseTexture;
    }

	@Override
	public final Texture createTexture(int width, int height, String name)
	{

        TextureRegistry textureRegistry = TextureRegistry.instance;

		TextureSupport factory = textureRegistry.factory;

        // Created textures are square and their width is a multiple of 4. For example, width 10
        // and height 13 becomes 16 by 16.
        if (height > width)
        {
            width = height;
        }

        while (width % 4 != 0)
        {
            width++;
        }

		Texture baseTexture = factory.wrap(ImageSources.instance.create(width, width, name));
		this.cache.add(baseTexture);
		return baseTexture;
	}

}
