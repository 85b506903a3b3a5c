package passes;

/**
 * The renderer's shared pools.
 */
public final class Pipelines {

	public static final Pipelines instance = new Pipelines();

	public final RenderPool texturePool = new RenderPool();
}
