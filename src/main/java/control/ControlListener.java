package control;

/**
 * Told of the player's steering and fire keys.
 */
public interface ControlListener {

	void onLeftPressed();

	void onRightPressed();

	void onFirePressed(gameloop.GameEngine engine);

	void onSecondaryFire(gameloop.GameEngine engine);
}
