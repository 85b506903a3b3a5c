/*
 * Drives drawing parts against a Recorder that logs colour, fill and string calls as space-ended
 * tokens, so a whole drawing compares as one string. Each test resizes Layout first, since
 * placement is read from it; the last test renders into a real bitmap to check blending.
 */
package app.draw;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import config.Settings;
import config.SettingsNotifier;
import layer.Layer;
import layout.Layout;
import metrics.TextMetrics;
import render.RenderGraphics;
import scene.LayerList;
import scene.SceneDrawable;
import ui.Graphics;

@RunWith(RobolectricTestRunner.class)
public class DrawPartsTest {

	/** Records the calls it is given. */
	static final class Recorder extends Graphics {
		/**
		 * Tokens are "c" and a hex colour, "f" and x,y,w,h, or "s" and x,y, each followed by a
		 * space.
		 */
		final StringBuilder log = new StringBuilder();

		Recorder() {
			// The overridden calls only log, so they never draw on this canvas.
			super(new Canvas());
		}

		@Override
		public void setColor(final int color) {
			// toHexString drops leading zeros and adds no alpha, so 0x0000FF logs as "cff".
			log.append('c').append(Integer.toHexString(color)).append(' ');
		}

		@Override
		public void fillRect(final int x, final int y, final int w, final int h) {
			log.append("f" + x + "," + y + "," + w + "," + h + " ");
		}

		@Override
		public void drawString(final String s, final int x, final int y) {
			log.append("s" + x + "," + y + " ");
		}
	}

	@Test
	public void copyrightIsCentredTwoTextHeightsAboveTheBottom() {
		Layout.INSTANCE.resize(320, 480);
		final Recorder g = new Recorder();
		new CopyrightLabel().draw(g);
		// Centred on half of the 320 width; the expected y is 480 less two text heights.
		final int x = 160 - TextMetrics.INSTANCE.stringWidth("Examplesoft Copyright (c) 2011") / 2;
		assertEquals("ce8e8f0 s" + x + "," + (480 - 2 * TextMetrics.INSTANCE.height) + " ", g.log.toString());
	}

	@Test
	public void chainHandsOutTheSettingsAndDrawsOnceReset() {
		Layout.INSTANCE.resize(320, 480);
		final Settings backdrop = new Settings(0x102030), text = new Settings(0xFFFFFF);
		final LayerList layers = new LayerList();
		final Sprite sprite = new Sprite(backdrop);
		layers.add(new Layer(sprite));
		final CopyrightLabel label = new CopyrightLabel();
		// Wrapping the composite in a ChainedSprite must hand the text settings down to the layer
		// list, its sprite and the label's colour, and register the chain last in
		// SettingsNotifier.
		final ChainedSprite chain = new ChainedSprite(new CompositeSprite(label, new SceneDrawable(layers)), text);
		assertSame(text, layers.settings);
		assertSame(text, sprite.settings);
		assertEquals(0xFFFFFF, label.color);
		final SettingsNotifier n = SettingsNotifier.INSTANCE;
		assertSame(chain, n.get(n.size - 1));

		final Recorder g = new Recorder();
		chain.draw(g);
		// Nothing is drawn until reset.
		assertEquals("", g.log.toString());
		chain.reset();
		chain.draw(g);
		// After reset the backdrop colour fills the whole 320 by 480 layout, then the text colour
		// is set and a string drawn.
		assertTrue(g.log.toString(), g.log.toString().startsWith("c102030 f0,0,320,480 cffffff s"));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void shadowFillsAtTheSettingsAlpha() {
		Layout.INSTANCE.resize(4, 4);
		final Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		// A white background gives blending something to mix with.
		bitmap.eraseColor(0xFFFFFFFF);
		final Settings settings = new Settings(0x0000FF);
		settings.alpha = 0.5f;
		new ShadowSprite(settings).draw(new RenderGraphics(new Canvas(bitmap)));
		final int pixel = bitmap.getPixel(3, 3);
		assertEquals(0xFF, pixel & 0xFF);
		// Red is bits 16 to 23; blue at half alpha over white gives about 0.5 × 0xFF + 0.5 × 0 =
		// 0x80, so one unit of rounding is allowed.
		assertEquals(0x80, pixel >> 16 & 0xFF, 1);
	}
}
