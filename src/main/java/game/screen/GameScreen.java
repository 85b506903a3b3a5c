/*
 * Runs the player's side of a play screen on top of BaseScreen. It turns queued key input into
 * commands through a handler table. It tracks score, a move multiplier and a capped damage
 * counter, and plays sounds and optional visual effects for hits, misses and freezes. The
 * constructor picks feedback and effect pools from settings, and setFrozen with processInput drive
 * a timed freeze that swaps frames and blocks input. Destruction events either end the game, when
 * the destroyed object is this screen, or award a target's points.
 */
package game.screen;

import android.util.Log;

import sounds.FreezeSound;
import sounds.HitSound;
import sounds.MissSound;
import sounds.SoundOutput;

import resources.PrimaryEffectResources;
import resources.SecondaryEffectResources;
import resources.HitEffectResources;

import control.ControlListener;

import play.PlayListener;

public class GameScreen extends BaseScreen implements PlayListener, destruction.DestroyedListener,
		timing.TimerOwner, ControlListener, displayevents.DisplayChangeListener {

	public boolean enabled;
	/**
	 * setFrozen also swaps frames, plays a sound and restarts freezeTimer, so assigning this field
	 * directly skips those steps.
	 */
	public boolean frozen;

	public final imaging.Animation frozenImage;

	public final app.angle.AngleTable imageTable;
	public final metrics.IntegerCache integers;
	/**
	 * Restarted by every setFrozen(true) and polled in processInput to end the freeze.
	 */
	public final clock.DelayTimer freezeTimer;
	/**
	 * Counts addScore calls; addScore reads it before incrementing to decide when to raise the
	 * multiplier, and reset sets it back to 0.
	 */
	public int scoreCount = 0;

	public final feedback.Feedback audioPlayer;

	public layers.SpriteLayer spawner;

	public host.GameHost owner;

	public int maxHits;
	/**
	 * processHit and processMiss keep this at or below maxHits by undoing an increment that would
	 * exceed it.
	 */
	public int hitsTaken;

	/**
	 * Each effect has a pool that receives adds and a view that is rendered; with effects on both
	 * fields name one object, otherwise the view is the shared EffectPool.NONE and adds go to a
	 * separate new pool.
	 */
	public effects.EffectPool scoreEffects;
	public effects.EffectView scoreEffectsView;
	public effects.EffectPool hitEffects;
	public effects.EffectView hitEffectsView;
	public effects.EffectPool primaryEffects;
	public effects.EffectView primaryEffectsView;
	public effects.EffectPool secondaryEffects;
	public effects.EffectView secondaryEffectsView;

	public GameScreen(host.GameHost owner, int maxHits, int width, int height)
			throws Exception {

		// The countdown shrinks by 150 per difficulty level, e.g. difficulty 2 gives 2100 - 300 =
		// 1800; 24000 and 12000 are the numbers reset writes into counters.maxVelocity and
		// counters.thrust.
		super(new motion.LimitedMotion(24000, 12000), new timing.CountdownTimer(2100
				- (150 * config.GameOptions.INSTANCE.difficulty.value.intValue())), setup.SetupDefaults.INSTANCE
				.moveSteps, imaging.ImageLoader.INSTANCE.getFactory(resources.PlayerResources.INSTANCE
				.path), imaging.ImageLoader.INSTANCE.getSource(resources.PlayerResources.INSTANCE
				.blinkPath), imaging.ImageLoader.INSTANCE.getScaled(width, height, resources.PlayerResources.INSTANCE.path));

		settingsstore.PreferenceKeys prefs = settingsstore.PreferenceKeys.INSTANCE;
		settingsstore.Preferences prefsMap = settingsstore.Preferences.INSTANCE;

		this.audioPlayer = (prefsMap.isEnabled(prefs.soundFxKey) ? feedbackimpl.StandardFeedback.INSTANCE
				: new feedbackimpl.AlternateFeedback());

		scoreCount = 0;
		freezeTimer = new clock.DelayTimer(1600);
		integers = metrics.IntegerCache.instance;
		imageTable = app.angle.AngleTable.INSTANCE;

		this.owner = owner;

		this.initState();

		layers.Sprite[] sprites = new layers.Sprite[0];

		this.sprites = sprites;

		// 320 is the index onRightPressed sets and 220 the one onLeftPressed sets; the fire
		// handlers look the current index up in imageTable.
		this.imageIndex = 320;

		colors.Palette palette = colors.Palette.INSTANCE;

		spawner = new layers.SpriteLayer(sprites, palette.primary.value,
				palette.secondary.value);
		this.maxHits = maxHits;
		hitsTaken = 0;

		if (prefsMap.isEnabled(prefs.effectsKey)) {

			imaging.ImageLoader loader = imaging.ImageLoader.INSTANCE;

			int count = 5;

			scoreEffectsView = scoreEffects = new visualeffects.ScoreEffectPool(this);

			imaging.IndexedAnimation[] hitFrames = new imaging.IndexedAnimation[count];

			// Each of the five slots gets its own create() call, filled last to first, and the
			// pool receives the array with half of size.
			for (int i = count - 1; i >= 0; --i) {
				hitFrames[i] = (imaging.IndexedAnimation) loader.getFactory(HitEffectResources.INSTANCE.path).create();
			}

			hitEffectsView = hitEffects = new visualeffects.AnimatedEffectPool(this, hitFrames,
					size / 2);

			imaging.IndexedAnimation[] primaryFrames = new imaging.IndexedAnimation[count];

			for (int i = count - 1; i >= 0; --i) {
				primaryFrames[i] = (imaging.IndexedAnimation) loader.getFactory(PrimaryEffectResources.INSTANCE.path).create();
			}

			primaryEffectsView = primaryEffects = new visualeffects.AnimatedEffectPool(this, primaryFrames,
					size / 2);

			imaging.IndexedAnimation[] secondaryFrames = new imaging.IndexedAnimation[count];

			for (int i = count - 1; i >= 0; --i) {
				secondaryFrames[i] = (imaging.IndexedAnimation) loader.getFactory(SecondaryEffectResources.INSTANCE.path).create();
			}

			secondaryEffectsView = secondaryEffects = new visualeffects.AnimatedEffectPool(this, secondaryFrames,
					size / 2);

		} else {

			effects.EffectPool none = effects.EffectPool.NONE;

			scoreEffectsView = none;
			scoreEffects = new effects.EffectPool();
			primaryEffectsView = none;
			primaryEffects = new effects.EffectPool();
			hitEffectsView = none;
			hitEffects = new effects.EffectPool();
			secondaryEffectsView = none;
			secondaryEffects = new effects.EffectPool();
		}

		// Loaded whether or not effects are enabled, since setFrozen needs it in both cases.
		frozenImage = imaging.ImageLoader.INSTANCE
				.getFactory("/pad_frozen_100_by_100.png")
				.create();
	}

	/**
	 * Freeze expiry is checked first, so the call that ends a freeze also handles input. While
	 * frozen, queued entities are left unprocessed. Each entity must be a KeyInput whose code has
	 * an entry in handlers, such as those initActions sets.
	 */
	@Override
	public synchronized void processInput(final gameloop.GameEngine engine) {

		if (frozen && freezeTimer.isElapsed()) {
			setFrozen(false);
			initFrames(defaultFrames);
		}

		if (frozen) {
			return;
		}

		for (int i = 0, c = entities.size; i < c; ++i) {

			final inputevents.KeyInput entity = (inputevents.KeyInput) entities
					.get(i);

			handlers[entity.code].perform(engine, entity);

		}
	}

	/**
	 * Only kind 1 adds the points to hitEffects and plays the special sound; every other kind,
	 * including the 0 that onDestroyed passes, plays the plain hit sound.
	 */
	@Override
	public void onHit(final int points, final int kind) {
		super.onHit(points, kind);

		if (kind == 1) {
			hitEffects.add(points);
			SoundOutput.PLAYER.play(sounds.SpecialHitSound.INSTANCE);
		} else {
			SoundOutput.PLAYER.play(HitSound.INSTANCE);
		}
	}

	/**
	 * Scales scrollBase by dimensions[0] over dimensions[1], multiplying before the integer
	 * division, e.g. scrollBase 10 with dimensions 480 and 800 gives 4800 / 800 = 6. The score
	 * added is pointsPerStep times that, and any nonzero diffY also counts as a hit.
	 */
	@Override
	public final int updateScroll(int diffY) {
		int scrollAmount = (scrollBase * screensize.ScreenSize.INSTANCE.dimensions[0])
				/ screensize.ScreenSize.INSTANCE.dimensions[1];

		addScore(config.ScoreOptions.INSTANCE.pointsPerStep * scrollAmount);

		if (diffY != 0) {
			processHit();
		}

		return scrollAmount;
	}

	/**
	 * Thrust rises by 70 per call only while below 14000, so it can end up to 69 above it. Because
	 * scoreCount is tested before incrementing, calls 1, 4 and 7 raise the multiplier from 1 to
	 * its cap of 4.
	 */
	@Override
	public void addScore(int score) {
		scoreEffects.add(score);

		if (counters.thrust < 14000) {
			counters.thrust += 70;
		}

		if (scoreCount % 3 == 0 && multiplier < 4) { ++multiplier;}

		++scoreCount;
	}

	@Override
	public final void onLeftPressed() {
		counters.heading.add(step.headingStep);
		counters.applyThrust(counters.thrust);

		imageIndex = 220;

		bulletLevel = 2;
	}

	@Override
	public final void onRightPressed() {
		counters.heading.add(-step.headingStep);
		counters.applyThrust(counters.thrust);

		imageIndex = 320;

		bulletLevel = 5;
	}

	/**
	 * Logs and returns null; PlayScreen overrides this with its lives counter.
	 */
	public lifecount.Lives getLife() {
		synchronized (util.LogLock.class) {
			Log.i("org.example", util.LogFormatter.INSTANCE.format("getLiveInterface", "Not Implemented", null));
		}

		return null;
	}

	public int getPoints() {
		synchronized (util.LogLock.class) {
			Log.i("org.example", util.LogFormatter.INSTANCE.format("getPoints", "Not Implemented", null));
		}

		return 0;
	}

	/**
	 * Exceptions from the sound or counter are logged, not thrown. Example: with maxHits 3 and
	 * hitsTaken 3, the increment gives 4, which exceeds 3, so it drops back to 3.
	 */
	public void processHit() {
		try {
			SoundOutput.PLAYER.play(sounds.DamageSound.INSTANCE);
			hitsTaken++;

			if (maxHits < hitsTaken) {
				--hitsTaken;
			}
		} catch (Exception e) {
			synchronized (util.LogLock.class) {
				Log.i("org.example", util.LogFormatter.INSTANCE.format("processHit", "Exception", e));
			}
		}
	}

	/**
	 * Same cap as processHit but with no try block, so an exception from play reaches the caller.
	 */
	public void processMiss() {
		++hitsTaken;

		if (maxHits < hitsTaken) {
			--hitsTaken;
		}

		SoundOutput.PLAYER.play(MissSound.INSTANCE);
	}

	/**
	 * Places the bottom panel at its preferred height against dimensions[1], then moves bottomY
	 * above it by margin and resizes. E.g. dimensions[1] 800 and preferredHeight 60 give panel.top
	 * 740 and bottomY 740 - margin. The prev fields record the sizes just applied.
	 */
	@Override
	public void onDisplayChange(displayevents.DisplayChangeEvent event) {

		try {
			synchronized (util.LogLock.class) {
				Log.i("org.example", util.LogFormatter.INSTANCE.format("onDisplayChangeEvent", "Start", null));
			}

			layout.BottomPanel panel = layout.BottomPanel.INSTANCE;

			screensize.ScreenSize display = screensize.ScreenSize.INSTANCE;

			int height = panel.preferredHeight;

			panel.height = height;

			int currentY = display.dimensions[1] - height;
			panel.top = currentY;

			super.bottomY = currentY - super.margin;
			this.resize(viewW, bottomY, viewD);

			prevW = viewW;
			prevH = viewH;
			prevD = viewD;

		} catch (Exception e) {

			synchronized (util.LogLock.class) {
				Log.i("org.example", util.LogFormatter.INSTANCE.format("onDisplayChangeEvent", "Exception", e));
			}
		}
	}

	/**
	 * When this screen is the source, the listener is removed before owner.gameOver(). Otherwise
	 * the source must be a Target; any other type throws a ClassCastException, which is caught and
	 * logged. Targets marked ignored give no points.
	 */
	@Override
	public final void onDestroyed(final destruction.DestroyedEvent event) {

		try {

			final objects.GameObject source = event.source;

			if (this == source) {
				synchronized (util.LogLock.class) {
					Log.i("org.example", util.LogFormatter.INSTANCE.format("onDestroyed", "Game Over From Death", null));
				}

				destruction.DestroyedEventHandler.getInstance().removeListener(this);
				owner.gameOver();
			} else {
				targets.Target target = (targets.Target) source;

				targetdata.TargetInfo data = (targetdata.TargetInfo) target
						.data;

				if (!data.ignored) {
					onHit(target.points, 0);
				}
			}

		} catch (final Exception exception) {

			synchronized (util.LogLock.class) {
				Log.i("org.example", util.LogFormatter.INSTANCE.format("onDestroyed", "Exception", exception));
			}
		}
	}

	/**
	 * Stores the imageTable value for the current imageIndex under key 1 before firing;
	 * onSecondaryFire does the same but fires kind 1.
	 */
	@Override
	public final void onFirePressed(gameloop.GameEngine engine) {
		keyMap.put(integers.get(1), integers.get(imageTable.lookup(imageIndex).value));

		onFire(0);
	}

	@Override
	public final void onSecondaryFire(gameloop.GameEngine engine) {
		keyMap.put(integers.get(1), integers.get(imageTable.lookup(imageIndex).value));

		onFire(1);
	}

	/**
	 * The frame index is carried across the frame swap so the frozen image shows the same
	 * position. Passing false only clears the flag; processInput restores defaultFrames itself.
	 */
	public final void setFrozen(final boolean value) {
		frozen = value;
		if (frozen) {

			final int frame = sequence.getFrame();

			initFrames(frozenImage);

			sequence.setFrame(frame);

			SoundOutput.PLAYER.play(FreezeSound.INSTANCE);

			freezeTimer.restart();
		}
	}

	public void setLevel(int level) {
		synchronized (util.LogLock.class) {
			Log.i("org.example", util.LogFormatter.INSTANCE.format("setLevel", "Not Implemented", null));
		}
	}

	/**
	 * Every event is cast to DestroyedEvent, so any other event type throws before onDestroyed's
	 * try block.
	 */
	@Override
	public final void onEvent(final events.Event event) {

		onDestroyed((destruction.DestroyedEvent) event);
	}

	/**
	 * Code 1 gets command 5, codes 5 and 57 share command 4, codes 2 and 55 share command 3, 48
	 * gets 0 and 35 gets 1. super.initActions runs after these assignments.
	 */
	@Override
	public final void initActions() {
		// several action codes share one command
		handlers[1] = new commands.ScreenCommand(this, 5);
		commands.ScreenCommand right = new commands.ScreenCommand(this, 4);
		handlers[5] = right;
		commands.ScreenCommand left = new commands.ScreenCommand(this, 3);
		handlers[2] = left;
		handlers[57] = right;
		handlers[55] = left;
		handlers[48] = new commands.ScreenCommand(this, 0);
		handlers[35] = new commands.ScreenCommand(this, 1);

		super.initActions();
	}

	/**
	 * Layers drawn later cover earlier ones: base screen, then hit, primary, score and secondary
	 * effects, then the spawner on top.
	 */
	@Override
	public void render(ui.Graphics graphics) {
		super.render(graphics);

		hitEffectsView.render(graphics);
		primaryEffectsView.render(graphics);
		scoreEffectsView.render(graphics);
		secondaryEffectsView.render(graphics);

		spawner.render(graphics);
	}

	/**
	 * Resetting hitsTaken makes the new cap start with every hit left.
	 */
	public void setHitsLeft(int hits) {
		maxHits = hits;
		hitsTaken = 0;
	}

	/**
	 * Does nothing when no move is pending and repeatTimer is not ready. Otherwise, while not
	 * moving and below multiplier pending moves, velocity drops by velocityStep and is clamped to
	 * plus or minus maxVelocity, e.g. -24100 with max 24000 becomes -24000.
	 */
	@Override
	public final void updateMovement() {

		if (pendingMoves == 0 && !repeatTimer.isReady()) {
			return;
		}

		if (!moving && (pendingMoves < multiplier)) {
			numbers.LongValue velocity = counters.velocity;
			velocity.add(-step.velocityStep);

			int max = counters.maxVelocity;

			if (velocity.value > max) {
				velocity.set(max);
			}

			int min = -max;

			if (velocity.value < min) {
				velocity.set(min);
			}

			pendingMoves++;
		}

		if (recoil) {
			recoil = false;
		}
	}

	/**
	 * The frame is 15 per direction index, e.g. direction 2 gives 30, or 31 with a move pending.
	 * With nothing pending and both autofire and holdToMove on, right steps one frame back and
	 * left one forward, and neither sets the computed frame.
	 */
	@Override
	public final void updateControls() {
		final int direction = moveState.index;

		if (pendingMoves > 0 && counters.velocity.value > 0L) {
			moving = true;
		}

		int frame = 15 * direction;
		if (aiming && !blinkOn) {
			sequence.setFrame(frame);
		}

		if (pendingMoves == 0) {

			if (!super.hasAutoFire) {
				return;
			}

			if (super.holdToMove) {

				movement.Directions directions = movement.Directions.INSTANCE;
				if (moveState == directions.right) {

					sequence.previousFrame();
					return;
				}

				if (moveState == directions.left) {

					sequence.nextFrame();
				}
				return;
			}

		} else {

			frame++;
		}

		sequence.setFrame(frame);
	}

	/**
	 * The counter and multiplier values are written before super.reset, and initState runs last.
	 */
	@Override
	public final void reset() {
		counters.maxVelocity = 24000;
		counters.thrust = 12000;

		super.multiplier = 1;

		scoreCount = 0;
		super.reset();

		initState();
	}

	@Override
	public final int getMode() {

		return 0;
	}

}
