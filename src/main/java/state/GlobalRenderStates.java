package state;

/**
 * Holds the render states of the whole program.
 */
public final class GlobalRenderStates {

	public static final RenderStates instance = new RenderStates();
}
