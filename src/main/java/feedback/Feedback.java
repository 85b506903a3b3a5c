package feedback;

/**
 * Feedback to the player on what happens in play.
 */
public interface Feedback {

	/** Feedback lasting the given milliseconds. */
	void trigger(int millis);

	void largeEffect();

	void mediumEffect();

	void smallEffect();
}
