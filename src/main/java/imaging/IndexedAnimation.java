package imaging;

import ui.Graphics;

/**
 * An animation that steps through its source's frames; frame numbers wrap around the frame count.
 */
public class IndexedAnimation extends Animation {

	public int frame;

	public IndexedAnimation(final AnimationSource source) {
		super(source);
	}

	public int getFrame() {
		return frame;
	}

	public int getFrameCount() {
		return source.count;
	}

	public void setFrame(final int index) {
		final int count = source.count;
		frame = ((index % count) + count) % count;
	}

	public void nextFrame() {
		setFrame(frame + 1);
	}

	public void previousFrame() {
		setFrame(frame - 1);
	}

	@Override
	public void paint(final Graphics g, final int x, final int y) {
		source.paint(g, frame, x, y);
	}
}
