package pools;

/**
 * The display's pool; its key is set among the render states while the display must be updated.
 */
public final class DisplayPool {

	public static final DisplayPool instance = new DisplayPool();

	public final Object key = "display";
}
