package layers;

import collection.ObjectList;
import destruction.DestroyedEvent;
import destruction.DestroyedEventHandler;
import targets.Target;

/**
 * The play field: targets, brought in at the top each GAP pixels it scrolls, and the player's shots.
 * A shot that meets a target destroys it; targets are drawn in the first colour, shots in the second.
 */
public class SpriteLayer {

	public static final int GAP = 60, SIZE = 20;

	public final ObjectList targets = new ObjectList();
	public final ObjectList shots = new ObjectList();
	public final int targetColor, shotColor;
	public final java.util.Random random = new java.util.Random();
	public int travel;

	public SpriteLayer(final Sprite[] sprites, final int targetColor, final int shotColor) {
		for (final Sprite sprite : sprites) {
			targets.add(sprite);
		}
		this.targetColor = targetColor;
		this.shotColor = shotColor;
	}

	public void destroy(final Sprite target) {
		targets.remove(target);
		DestroyedEventHandler.getInstance().fireEvent(new DestroyedEvent(target));
	}

	/** Destroys, unscored, the targets that meet the player's box; returns how deep the deepest reached into it. */
	public int strike(final int x, final int y, final int width, final int height) {
		int depth = 0;
		for (int i = targets.size - 1; i >= 0; i--) {
			final Target target = (Target) targets.get(i);
			if (target.meets(x, y, width, height)) {
				depth = Math.max(depth, target.y + target.height - y);
				((targetdata.TargetInfo) target.data).ignored = true;
				destroy(target);
			}
		}
		return depth;
	}

	/**
	 * Scrolls the targets down by amount, brings in new ones, moves the shots, destroys the targets they meet
	 * and drops shots that leave the screen; returns how many targets passed bottom (missed).
	 */
	public int advance(final int amount, final int bottom) {
		final int width = screensize.ScreenSize.INSTANCE.dimensions[0];
		travel += amount;
		if (travel >= GAP) {
			travel -= GAP;
			targets.add(new Target(random.nextInt(Math.max(1, width - SIZE)), -SIZE, SIZE, 100 * (1 + random.nextInt(6)),
					new targetdata.TargetInfo()));
		}
		int missed = 0;
		for (int i = targets.size - 1; i >= 0; i--) {
			final Sprite target = (Sprite) targets.get(i);
			target.y += amount;
			if (target.y >= bottom) {
				targets.remove(target);
				missed++;
			}
		}
		for (int i = shots.size - 1; i >= 0; i--) {
			final Sprite shot = (Sprite) shots.get(i);
			shot.x += shot.dx;
			shot.y += shot.dy;
			boolean spent = shot.y + shot.height < 0 || shot.x + shot.width < 0 || shot.x > width;
			for (int j = targets.size - 1; j >= 0 && !spent; j--) {
				final Sprite target = (Sprite) targets.get(j);
				if (target.meets(shot.x, shot.y, shot.width, shot.height)) {
					spent = true;
					destroy(target);
				}
			}
			if (spent) {
				shots.remove(shot);
			}
		}
		return missed;
	}

	public void render(final ui.Graphics graphics) {
		graphics.setColor(targetColor);
		for (int i = 0; i < targets.size; i++) {
			final Sprite target = (Sprite) targets.get(i);
			graphics.fillRect(target.x, target.y, target.width, target.height);
		}
		graphics.setColor(shotColor);
		for (int i = 0; i < shots.size; i++) {
			final Sprite shot = (Sprite) shots.get(i);
			graphics.fillRect(shot.x, shot.y, shot.width, shot.height);
		}
	}
}
