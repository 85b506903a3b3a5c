/*
 * Checks that ImageLoader turns a sprite-sheet path into an animation source with four 24-pixel
 * frames, hands back the same source for a repeated path, scales frames to a requested size and
 * wraps frame indices. The texture registry's factory is set before any load.
 */
package imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

	@Test
	public void framesFromThePathAndWrapping() throws Exception {
		textures.TextureRegistry.instance.factory = new textures.TextureFactory();
		final AnimationSource source = ImageLoader.INSTANCE.getSource("/player_24_by_24.png");
		assertEquals(4, source.count);
		assertEquals(24, source.width);
		assertSame(source, ImageLoader.INSTANCE.getFactory("/player_24_by_24.png"));
		// A 32 by 40 request keeps the four frames, and the animation it creates reports height
		// 40.
		final AnimationSource scaled = ImageLoader.INSTANCE.getScaled(32, 40, "/player_24_by_24.png");
		assertEquals(4, scaled.count);
		assertEquals(40, scaled.create().height);

		final IndexedAnimation animation = (IndexedAnimation) source.create();
		// Wrapping over four frames: stepping back from 0 gives 3, stepping forward from 3 gives
		// 0, and setFrame(31) lands on 3, since 31 mod 4 is 3.
		animation.previousFrame();
		assertEquals(3, animation.getFrame());
		animation.nextFrame();
		assertEquals(0, animation.getFrame());
		animation.setFrame(31);
		assertEquals(3, animation.getFrame());
	}
}
