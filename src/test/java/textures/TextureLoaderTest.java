/*
 * Checks that TextureLoader decodes a classpath PNG into a TexCoordTexture cached under its path,
 * and that it creates blank textures as square bitmaps cached under their name.
 */
package textures;

import static org.junit.Assert.*;

import graphics.Texture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextureLoaderTest {

	@Test
	public void loadsClassPathPngsAndMakesSquareTextures() throws Exception {
		TextureRegistry.instance.factory = new TextureFactory();
		TextureLoader loader = new TextureLoader();
		String path = "/pad_frozen_100_by_100.png";
		Texture t = loader.loadTexture(path, null);
		assertTrue(t instanceof TexCoordTexture);
		assertEquals(100, t.bitmap.getHeight());
		// A non-zero centre pixel shows the image data was decoded, not just sized.
		assertNotEquals(0, t.bitmap.getPixel(50, 50));
		assertSame(t, loader.cache.textures.get(path));
		// A 10 by 7 request gives a 12 by 12 bitmap, square and wider than either requested side.
		Texture blank = loader.createTexture(10, 7, "blank");
		assertEquals(12, blank.bitmap.getWidth());
		assertEquals(12, blank.bitmap.getHeight());
		assertSame(blank, loader.cache.textures.get("blank"));
	}
}
