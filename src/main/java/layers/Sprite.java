package layers;

/**
 * A box in play that moves by dx, dy pixels a frame.
 */
public class Sprite extends objects.GameObject {

	public int x, y, width, height, dx, dy;

	public Sprite(final int x, final int y, final int width, final int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public boolean meets(final int x, final int y, final int width, final int height) {
		return this.x < x + width && x < this.x + this.width && this.y < y + height && y < this.y + this.height;
	}
}
