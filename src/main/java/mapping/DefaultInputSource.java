package mapping;

/**
 * The default touch input source.
 */
public class DefaultInputSource {
}
