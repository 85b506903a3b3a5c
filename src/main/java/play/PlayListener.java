package play;

/**
 * A screen that plays the game.
 */
public interface PlayListener {
}
