/*
 * When the global render state holds the display pool key, applies the world node's changes to the
 * texture support's render pipeline. It then queues a state change carrying those changes and
 * removes the key. Removing the key last means later calls do nothing until the key is added
 * again.
 */
package render;

import commands.Instruction;
import graphics.RenderContext;
import pools.DisplayPool;
import state.GlobalRenderStates;
import state.RenderStateChange;
import state.RenderStateQueue;
import state.RenderStates;
import texturing.TextureSupport;
import world.WorldNode;

public final class RenderStateUpdater {

	public final RenderStateChange state;
	
	public RenderStateUpdater()
	{
		this.state = new RenderStateChange(this);
	}
	
    public static final RenderStateUpdater instance = new RenderStateUpdater();

	public final void update(Instruction instruction, TextureSupport textureSupport)
	{
		RenderStates globalState = GlobalRenderStates.instance;
        DisplayPool displayPool = DisplayPool.instance;

		if (globalState.contains(displayPool.key))
		{
			RenderPipeline renderPipeline = textureSupport.getRenderPipeline();

			WorldNode worldMapNode = WorldNode.instance;

            RenderContext context = instruction.context;

			renderPipeline.apply(worldMapNode.changeSet.changes);

			this.state.changes = worldMapNode.changeSet.changes;

            RenderStateQueue.instance.add(this.state);

			globalState.remove(displayPool.key);
		}
	}
}
