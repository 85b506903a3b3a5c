/*
 * Holds an ordered array of render passes and hands a change value to each pass in array order.
 * canRender reports whether the global render states have pending work for the texture pool or
 * hold the display pool key.
 */
package render;

import passes.Pipelines;
import passes.RenderPass;
import passes.RenderPool;
import pools.DisplayPool;
import state.GlobalRenderStates;
import state.RenderStates;

public class RenderPipeline {

	public boolean ready;
	public boolean enabled;
	public boolean dirty;
	
	public final RenderPass[] passes;

    public static boolean canRender()
    {
        RenderStates globalStates = GlobalRenderStates.instance;
        RenderPool texturePool = Pipelines.instance.texturePool;

        return globalStates.pending.has(texturePool)
                || globalStates.contains(DisplayPool.instance.key);
    }

	public RenderPipeline(RenderPass[] passes)
	{
		super();
		this.passes = passes;
	}

	public void apply(int changes)
	{
        for (int index = 0; index < passes.length; index++)
        {
            passes[index].apply(changes);
        }
	}

}
