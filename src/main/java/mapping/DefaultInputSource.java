package mapping;

/**
 * The default touch input source: touches map to the game's keys as they are.
 */
public class DefaultInputSource {
}
