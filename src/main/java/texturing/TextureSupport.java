package texturing;

import graphics.Texture;
import passes.RenderPass;
import render.RenderPipeline;

/**
 * What textures are drawn with: the render pipeline, and the wrapping a texture gets before use
 * (none here; subclasses wrap).
 */
public class TextureSupport {

	public final RenderPipeline pipeline = new RenderPipeline(new RenderPass[] { new RenderPass() });

	public Texture wrap(Texture texture) {
		return texture;
	}

	public RenderPipeline getRenderPipeline() {
		return pipeline;
	}
}
