package gameloop;

import game.screen.BaseScreen;
import game.screen.GameScreen;

/**
 * One frame of play for a screen: its input, its tick, then its play field: the shots fired join it (with
 * their effect), targets that meet the player strike it, the field scrolls and targets that get past are
 * misses. Made when play starts: the screen is reset.
 */
public class GameEngine extends screen.ScreenRunnable {

	public final BaseScreen screen;

	public GameEngine(final BaseScreen screen) {
		this.screen = screen;
		screen.reset();
	}

	@Override
	public void run() {
		screen.processInput(this);
		screen.processTick(this);
		if (screen instanceof GameScreen) {
			play((GameScreen) screen);
		}
	}

	public void play(final GameScreen game) {
		final layers.SpriteLayer spawner = game.spawner;
		for (int i = 0; i < game.launched.size; i++) {
			final layers.Shot shot = (layers.Shot) game.launched.get(i);
			spawner.shots.add(shot);
			(shot.kind == 0 ? game.primaryEffects : game.secondaryEffects).add(shot.kind);
		}
		game.launched.clear();
		final int diffY = spawner.strike(game.x / 1000, game.y / 1000, game.viewW, game.viewD);
		for (int missed = spawner.advance(game.updateScroll(diffY), game.viewH); missed > 0; missed--) {
			game.processMiss();
		}
	}
}
