package imaging;

/**
 * Makes a new animation each time it is asked.
 */
public interface AnimationFactory {

	Animation create();
}
