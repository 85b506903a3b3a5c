/*
 * Checks that RenderStateUpdater copies the world node's pending change count into the first
 * pipeline pass only once the display pool's key is in the global render states, and how that key
 * and the texture pool gate RenderPipeline.canRender().
 */
package render;

import static org.junit.Assert.*;

import commands.Instruction;
import graphics.RenderContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import passes.Pipelines;
import pools.DisplayPool;
import state.GlobalRenderStates;
import state.RenderStateQueue;
import texturing.TextureSupport;
import world.WorldNode;

@RunWith(RobolectricTestRunner.class)
public class RenderStateUpdaterTest {

	@Test
	public void appliesTheWorldChangesOnceTheDisplayKeyIsSet() {
		TextureSupport support = new TextureSupport();
		WorldNode.instance.changeSet.changes = 5;
		// Before the key is added, the update leaves pass 0 at 0 changes and rendering stays off.
		RenderStateUpdater.instance.update(new Instruction(new RenderContext()), support);
		assertEquals(0, support.pipeline.passes[0].changes);
		assertFalse(RenderPipeline.canRender());
		GlobalRenderStates.instance.add(DisplayPool.instance.key);
		assertTrue(RenderPipeline.canRender());
		// With the key present, the update copies the 5 changes into pass 0 and queues a state
		// carrying 5. Afterwards canRender is false again until the texture pool is pending.
		RenderStateUpdater.instance.update(new Instruction(new RenderContext()), support);
		assertEquals(5, support.pipeline.passes[0].changes);
		assertEquals(5, RenderStateQueue.instance.poll().changes);
		assertFalse(RenderPipeline.canRender());
		GlobalRenderStates.instance.pending.add(Pipelines.instance.texturePool);
		assertTrue(RenderPipeline.canRender());
	}
}
