package targets;

/**
 * Something to shoot, worth points; data is its targetdata.TargetInfo.
 */
public class Target extends layers.Sprite {

	public final Object data;
	public final int points;

	public Target(final int x, final int y, final int size, final int points, final Object data) {
		super(x, y, size, size);
		this.points = points;
		this.data = data;
	}
}
