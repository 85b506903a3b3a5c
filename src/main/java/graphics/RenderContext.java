package graphics;

/**
 * Stand-in for the GL context that instructions draw in; the GL renderer is not rebuilt here.
 */
public class RenderContext {
}
