package scene;

/**
 * Acts on the scene for a selector; it holds no state of its own.
 */
public class SceneAgent {
}
