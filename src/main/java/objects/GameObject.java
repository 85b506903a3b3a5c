package objects;

/**
 * Anything in play that can be destroyed: the player's screen or a target.
 */
public class GameObject {
}
