/*
 * Gives each slot its own animation, so the slot count equals the animations' count. add fixes
 * where the effect sits from the screen's position at that moment, and draw picks the frame from
 * the slot's age.
 */
package visualeffects;

import game.screen.GameScreen;
import imaging.IndexedAnimation;

/**
 * Effects that play an animation's frames once, centred offset pixels into the player where each started.
 */
public class AnimatedEffectPool extends effects.EffectPool {

	public final GameScreen screen;
	public final IndexedAnimation[] animations;
	public final int offset;

	public AnimatedEffectPool(final GameScreen screen, final IndexedAnimation[] animations, final int offset) {
		super(animations.length);
		this.screen = screen;
		this.animations = animations;
		this.offset = offset;
	}

	@Override
	public void add(final int value) {
		// next is the slot the base add fills. Positions are in thousandths, so x 50000 with
		// offset 16 and width 32 gives 50 + 16 - 16 = 50.
		final IndexedAnimation animation = animations[next];
		xs[next] = screen.x / 1000 + offset - animation.width / 2;
		ys[next] = screen.y / 1000 + offset - animation.height / 2;
		super.add(value);
	}

	@Override
	public void draw(final ui.Graphics graphics, final int i) {
		final IndexedAnimation animation = animations[i];
		// Scales age into frames: with 8 frames, an age of half LIFE shows frame 4.
		animation.setFrame((int) (age(i) * animation.getFrameCount() / LIFE));
		animation.paint(graphics, xs[i], ys[i]);
	}
}
