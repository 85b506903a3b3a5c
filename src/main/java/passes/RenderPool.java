package passes;

/**
 * Stand-in for a pool of GL resources: its identity names the work pending for it.
 */
public class RenderPool {
}
