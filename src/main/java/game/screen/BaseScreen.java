package game.screen;

import java.util.Hashtable;

import collection.ObjectList;
import imaging.Animation;
import imaging.AnimationSource;
import imaging.IndexedAnimation;
import layers.Shot;
import motion.LimitedMotion;

/**
 * The player both game screens extend: its motion steered by the keys held (entities, run through handlers),
 * its jumps (moves), its shots, its frames and the ticker that times a life. The player's box is viewW x viewD
 * standing on viewH, the bottom of play; x, y (its top left) are in thousandths of a pixel.
 */
public abstract class BaseScreen extends ui.Screen {

	/** Added to the velocity each frame: the pull down. */
	public static final int GRAVITY = 1000;

	public final LimitedMotion counters;
	public final timing.CountdownTimer ticker;
	public final setup.MoveSteps step;
	public final ObjectList entities = new ObjectList();
	public final actions.Action[] handlers = new actions.Action[64];
	public final Hashtable keyMap = new Hashtable();
	/** Shots fired, not yet in play. */
	public final ObjectList launched = new ObjectList();
	public final clock.DelayTimer repeatTimer = new clock.DelayTimer(250);

	public drawable.Behavior background;
	public boolean inMenu, paused, blinkOn;
	public IndexedAnimation sequence;
	public Animation frames, defaultFrames;
	public int phase;
	public layers.Sprite[] sprites;
	public int imageIndex, size;
	public int scrollBase = 3;
	public int multiplier = 1;
	public int bulletLevel = 5;
	public int bottomY, margin = 4;
	public int viewW, viewH, viewD, prevW, prevH, prevD;
	public int x, y;
	public int pendingMoves;
	public boolean moving, recoil, aiming = true, hasAutoFire, holdToMove;
	public movement.Direction moveState;

	/**
	 * scaled: the player's frames, at the host's size. blink: the frames the player blinks through when a life ends.
	 */
	public BaseScreen(final LimitedMotion counters, final timing.CountdownTimer ticker, final setup.MoveSteps step,
			final imaging.AnimationFactory factory, final AnimationSource blink, final AnimationSource scaled) {
		this.counters = counters;
		this.ticker = ticker;
		this.step = step;
		defaultFrames = scaled.create();
		frames = blink.create();
		size = defaultFrames.width;
		initFrames(defaultFrames);
		bottomY = screensize.ScreenSize.INSTANCE.dimensions[1] - layout.BottomPanel.INSTANCE.preferredHeight - margin;
		initActions();
	}

	public abstract void processInput(gameloop.GameEngine engine);

	public abstract int updateScroll(int diffY);

	public abstract void addScore(int score);

	public abstract void updateMovement();

	public abstract void updateControls();

	public abstract int getMode();

	/** A frame of the player: the ticker, gravity and motion within the screen, landing, the frames shown. */
	public void processTick(final gameloop.GameEngine engine) {
		if (paused) {
			return;
		}
		ticker.tick();
		final numbers.LongValue velocity = counters.velocity;
		velocity.add(GRAVITY);
		x = Math.max(0, Math.min(x + counters.side, (screensize.ScreenSize.INSTANCE.dimensions[0] - viewW) * 1000));
		y += velocity.value;
		if (y < 0) {
			y = 0;
			velocity.set(0);
		}
		final int ground = (viewH - viewD) * 1000;
		if (y >= ground) {
			y = ground;
			velocity.set(0);
			pendingMoves = 0;
			moving = false;
		}
		if (counters.side != 0) {
			moveState = counters.side < 0 ? movement.Directions.INSTANCE.left : movement.Directions.INSTANCE.right;
		}
		if (!blinkOn) {
			updateControls();
		}
	}

	/** Game over: play stops and the player's DestroyedEvent is fired. */
	public void setGameOver(final boolean over) {
		paused = over;
		if (over) {
			destruction.DestroyedEventHandler.getInstance().fireEvent(new destruction.DestroyedEvent(this));
		}
	}

	public void initFrames(final Animation animation) {
		sequence = (IndexedAnimation) animation;
	}

	/** Draws the player centred in its box (the host draws the backdrop first). */
	@Override
	public void render(final ui.Graphics graphics) {
		sequence.paint(graphics, x / 1000 + (viewW - sequence.width) / 2, y / 1000 + (viewD - sequence.height) / 2);
	}

	/** Points scored by a hit. */
	public void onHit(final int points, final int kind) {
		addScore(points);
	}

	/** The player at the start of a life: standing in the middle, still, heading up, facing right. */
	public void initState() {
		viewW = prevW = defaultFrames.width;
		viewD = prevD = defaultFrames.height;
		viewH = prevH = bottomY;
		x = (screensize.ScreenSize.INSTANCE.dimensions[0] - viewW) * 500;
		y = (viewH - viewD) * 1000;
		counters.velocity.set(0);
		counters.heading.set(90);
		counters.side = 0;
		pendingMoves = 0;
		moving = false;
		moveState = movement.Directions.INSTANCE.right;
	}

	/** The player's box becomes width x depth standing on height; the player moves with its ground. */
	public void resize(final int width, final int height, final int depth) {
		y += (height - viewH) * 1000;
		viewW = width;
		viewH = height;
		viewD = depth;
	}

	/** Fires a shot of kind (0 primary, 1 secondary, twice as big) from the player's top at the angle keyMap holds under 1. */
	public void onFire(final int kind) {
		final int angle = ((Integer) keyMap.get(metrics.IntegerCache.instance.get(1))).intValue();
		final int speed = 4 * bulletLevel;
		final int side = 4 + 4 * kind;
		final Shot shot = new Shot(x / 1000 + (viewW - side) / 2, y / 1000 - side, side, kind);
		shot.dx = (int) (speed * app.angle.TrigTables.instance.cos[angle] / 10000);
		shot.dy = (int) (speed * app.angle.TrigTables.instance.sin[angle] / 10000);
		launched.add(shot);
	}

	/** Keys without a command run Action.NONE. */
	public void initActions() {
		for (int i = 0; i < handlers.length; i++) {
			if (handlers[i] == null) {
				handlers[i] = actions.Action.NONE;
			}
		}
	}

	/** Play starts again: the backdrop from its start, the player's own frames, no shots waiting. */
	public void reset() {
		background.reset();
		initFrames(defaultFrames);
		launched.clear();
	}
}
