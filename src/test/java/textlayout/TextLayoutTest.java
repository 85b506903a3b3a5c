/*
 * Checks that TextDrawable's layout breaks text into rows by the layout width. It also checks that
 * paint draws each row one line height lower, paints the children stacked below the text, and
 * restores the translation when done.
 */
package textlayout;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import config.Settings;
import java.util.ArrayList;
import java.util.List;
import layout.Layout;
import metrics.TextMetrics;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ui.Graphics;

@RunWith(RobolectricTestRunner.class)
public class TextLayoutTest {

	@Test
	public void breaksRowsAndPaintsThemAboveTheChildren() {
		int h = TextMetrics.DEFAULT.lineHeight();
		// The width equals the measured width of "abcd", so "abcdefgh" breaks after index 4 into
		// two rows of height h each.
		Layout.INSTANCE.resize(TextMetrics.DEFAULT.measure("abcd"), 200);
		TextDrawable d = new TextDrawable(new Settings(0), new Settings(0xFFFF00));
		d.layout.setText("abcdefgh");
		assertEquals(2 * h, d.layout.getHeight());
		assertArrayEquals(new int[] { 4 }, java.util.Arrays.copyOf(d.layout.lineBreaks, d.layout.lineCount));
		// "abcd abcd abcd" gives three rows, and the first two keep their trailing space.
		d.layout.setText("abcd abcd abcd");
		List<String> drawn = new ArrayList<>();
		int[] childY = new int[2];
		for (int i = 0; i < 2; i++) {
			int n = i;
			d.add(new elements.Drawable() {
				public void paint(Graphics g) {
					childY[n] = g.getTranslateY();
				}
			});
			// Each child is 7 high, so the children land at 3h + 5 and 3h + 5 + 7 = 3h + 12: a gap
			// of 5 below the text, then one after another.
			d.children[i].bounds.height = 7;
		}
		// Records each row with its y in place of drawing it.
		Graphics g = new Graphics(new Canvas(Bitmap.createBitmap(50, 200, Bitmap.Config.ARGB_8888))) {
			public void drawSubstring(String s, int offset, int length, int x, int y) {
				drawn.add(s.substring(offset, offset + length) + "@" + y);
			}
		};
		d.paint(g);
		assertEquals(List.of("abcd @0", "abcd @" + h, "abcd@" + 2 * h), drawn);
		assertArrayEquals(new int[] { 3 * h + 5, 3 * h + 12 }, childY);
		assertEquals(0, g.getTranslateY());
		// The trailing newline adds no drawn row: only "ab" is drawn, and the first child sits 5
		// below the layout height.
		d.layout.setText("ab\n");
		drawn.clear();
		d.paint(g);
		assertEquals(List.of("ab@0"), drawn);
		assertEquals(d.layout.getHeight() + 5, childY[0]);
	}
}
