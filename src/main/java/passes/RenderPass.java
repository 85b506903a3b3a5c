package passes;

/**
 * Stand-in for one pass of the GL renderer, which this project does not have: it keeps the state changes
 * it was last given to apply.
 */
public class RenderPass {

	public int changes;

	public void apply(int changes) {
		this.changes = changes;
	}
}
