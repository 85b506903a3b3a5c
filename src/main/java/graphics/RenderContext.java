package graphics;

/**
 * Stand-in for the GL context that instructions draw in; this project has no GL renderer.
 */
public class RenderContext {
}
