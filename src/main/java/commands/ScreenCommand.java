package commands;

import game.screen.GameScreen;

/**
 * Runs one of the screen's controls: 3 left, 4 right, 0 fire, 1 secondary fire, 5 up (a move).
 */
public class ScreenCommand extends actions.Action {

	public final GameScreen screen;
	public final int command;

	public ScreenCommand(final GameScreen screen, final int command) {
		this.screen = screen;
		this.command = command;
	}

	@Override
	public void perform(final gameloop.GameEngine engine, final inputevents.KeyInput input) {
		switch (command) {
		case 0: screen.onFirePressed(engine); break;
		case 1: screen.onSecondaryFire(engine); break;
		case 3: screen.onLeftPressed(); break;
		case 4: screen.onRightPressed(); break;
		case 5: screen.updateMovement(); break;
		default: break;
		}
	}
}
