package layout;

/**
 * The size of the drawing area and its centre, kept up to date by the host.
 */
public final class Layout {

	public static final Layout INSTANCE = new Layout();

	public final int[] size = new int[2];
	public final int[] center = new int[2];

	public void resize(final int width, final int height) {
		size[0] = width;
		size[1] = height;
		center[0] = width / 2;
		center[1] = height / 2;
	}
}
