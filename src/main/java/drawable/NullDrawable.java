package drawable;

/**
 * The drawable that draws nothing, used where there is nothing to draw yet.
 */
public final class NullDrawable extends Drawable {

	public static final NullDrawable INSTANCE = new NullDrawable();
}
