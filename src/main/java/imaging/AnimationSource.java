package imaging;

import android.graphics.Bitmap;
import android.graphics.Rect;

import ui.Graphics;

/**
 * An image's frames: count frames laid left to right in one bitmap, drawn at width x height.
 */
public class AnimationSource implements AnimationFactory {

	public final Bitmap bitmap;
	public final int count;
	public final int width, height;

	public final Rect from = new Rect();
	public final Rect to = new Rect();

	public AnimationSource(final Bitmap bitmap, final int count, final int width, final int height) {
		this.bitmap = bitmap;
		this.count = count;
		this.width = width;
		this.height = height;
	}

	@Override
	public Animation create() {
		return new IndexedAnimation(this);
	}

	/** Draws frame index with its top left at x,y. */
	public void paint(final Graphics g, final int index, final int x, final int y) {
		final int frameWidth = bitmap.getWidth() / count;
		from.set(index * frameWidth, 0, (index + 1) * frameWidth, bitmap.getHeight());
		final int left = x + g.getTranslateX();
		final int top = y + g.getTranslateY();
		to.set(left, top, left + width, top + height);
		g.canvas.drawBitmap(bitmap, from, to, null);
	}
}
