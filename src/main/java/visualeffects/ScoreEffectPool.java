package visualeffects;

import game.screen.GameScreen;

/**
 * The points scored, "+n" rising from above the player; points added while the newest is still rising
 * join it.
 */
public class ScoreEffectPool extends effects.EffectPool {

	public final GameScreen screen;

	public ScoreEffectPool(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void add(final int value) {
		final int newest = (next + values.length - 1) % values.length;
		if (age(newest) < LIFE) {
			values[newest] += value;
			return;
		}
		xs[next] = screen.x / 1000;
		ys[next] = screen.y / 1000 - metrics.TextMetrics.INSTANCE.lineHeight();
		super.add(value);
	}

	@Override
	public void draw(final ui.Graphics graphics, final int i) {
		graphics.setColor(colors.Palette.INSTANCE.secondary.value);
		graphics.drawString("+" + values[i], xs[i], ys[i] - (int) age(i) / 40);
	}
}
