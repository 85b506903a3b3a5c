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
	public boolean frozen;

	public final imaging.Animation frozenImage;

	public final app.angle.AngleTable imageTable;
	public final metrics.IntegerCache keyCodes;
	public final clock.DelayTimer freezeTimer;
	public int tickCount = 0;

	public final feedback.Feedback audioPlayer;

	public layers.SpriteLayer spawner;

	public host.GameHost owner;

	public int maxHits;
	public int hitsTaken;

	public effects.EffectPool scoreEffects;
	public effects.EffectView scoreEffectsView;
	public effects.EffectPool hitEffects;
	public effects.EffectView hitEffectsView;
	public effects.EffectPool primaryEffects;
	public effects.EffectView primaryEffectsView;
	public effects.EffectPool secondaryEffects;
	public effects.EffectView secondaryEffectsView;

	public GameScreen(host.GameHost owner, int maxHits, int bX, int bY)
			throws Exception {

		super(new motion.LimitedMotion(24000, 12000), new timing.CountdownTimer(2100
				- (150 * config.GameOptions.INSTANCE.difficulty.value.intValue())), setup.SetupDefaults.INSTANCE
				.settings, imaging.ImageLoader.INSTANCE.getFactory(resources.PlayerResources.INSTANCE
				.path), (imaging.AnimationSource) imaging.ImageLoader.INSTANCE.getSource(resources.PlayerResources.INSTANCE
				.sourcePath), imaging.ImageLoader.INSTANCE.getScaled(bX, bY, resources.PlayerResources.INSTANCE.path));

		settingsstore.PreferenceKeys prefs = settingsstore.PreferenceKeys.INSTANCE;
		settingsstore.Preferences prefsMap = settingsstore.Preferences.INSTANCE;

		String soundfxKey = prefs.soundFxKey;
		boolean fx = prefsMap.isEnabled(soundfxKey);

		this.audioPlayer = ((fx) ? feedbackimpl.StandardFeedback.INSTANCE
				: new feedbackimpl.AlternateFeedback());

		tickCount = 0;
		freezeTimer = new clock.DelayTimer(1600);
		keyCodes = metrics.IntegerCache.instance;
		imageTable = app.angle.AngleTable.INSTANCE;

		this.owner = owner;

		this.initState();

		layers.Sprite[] sprites = new layers.Sprite[0];

		this.sprites = sprites;

		this.imageIndex = 320;

		colors.Palette settings;
		settings = colors.Palette.INSTANCE;

		spawner = new layers.SpriteLayer(sprites, settings.primary.value,
				settings.secondary.value);
		this.maxHits = maxHits;
		hitsTaken = 0;

		if (prefsMap.isEnabled(prefs.effectsKey)) {

			imaging.ImageLoader manager = imaging.ImageLoader.INSTANCE;

			int count = 5;

			scoreEffectsView = scoreEffects = new visualeffects.ScoreEffectPool(this);

			imaging.IndexedAnimation[] lowMid = new imaging.IndexedAnimation[count];

			for (int i = count - 1; i >= 0; --i) {
				lowMid[i] = (imaging.IndexedAnimation) manager.getFactory(HitEffectResources.INSTANCE.path).create();
			}

			hitEffectsView = hitEffects = new visualeffects.AnimatedEffectPool(this, lowMid,
					size / 2);

			imaging.IndexedAnimation[] highMid = new imaging.IndexedAnimation[count];

			for (int i = count - 1; i >= 0; --i) {
				highMid[i] = (imaging.IndexedAnimation) manager.getFactory(PrimaryEffectResources.INSTANCE.path).create();
			}

			primaryEffectsView = primaryEffects = new visualeffects.AnimatedEffectPool(this, highMid,
					size / 2);

			imaging.IndexedAnimation[] high = new imaging.IndexedAnimation[count];

			for (int i = count - 1; i >= 0; --i) {
				high[i] = (imaging.IndexedAnimation) manager.getFactory(SecondaryEffectResources.INSTANCE.path).create();
			}

			secondaryEffectsView = secondaryEffects = new visualeffects.AnimatedEffectPool(this, high,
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

		frozenImage = imaging.ImageLoader.INSTANCE
				.getFactory("/pad_frozen_100_by_100.png")
				.create();
	}

	@Override
	public synchronized void processInput(final gameloop.GameEngine input) {

		if (frozen && freezeTimer.isElapsed()) {
			setFrozen(false);
			initFrames(defaultFrames);
		}

		if (frozen) {
			return;
		}

		final collection.ObjectList entities = this
				.entities;

		for (int i = 0, c = entities.size; i < c; ++i) {

			final inputevents.KeyInput entity = (inputevents.KeyInput) entities
					.get(i);

			final int c2 = entity.code;

			handlers[c2].perform(input, entity);

		}
	}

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

	@Override
	public void addScore(int score) {
		scoreEffects.add(score);

		motion.LimitedMotion counters = this
				.counters;
		int v = counters.thrust;
		if (v < 14000) {
			v += 70;
			counters.thrust = v;
		}

		if (tickCount % 3 == 0 && multiplier < 4) { ++multiplier;}

		++tickCount;
	}

	@Override
	public final void onLeftPressed() {
		motion.LimitedMotion counter = super.counters;
		numbers.LongValue move = ((numbers.LongValue) counter.heading);
		move.add(super.step.headingStep);
		counter.applyThrust(counter.thrust);

		imageIndex = 220;

		bulletLevel = 2;
	}

	@Override
	public final void onRightPressed() {
		motion.LimitedMotion counter = super.counters;
		numbers.LongValue move = ((numbers.LongValue) counter.heading);
		move.add(-super.step.headingStep);
		counter.applyThrust(counter.thrust);

		imageIndex = 320;

		bulletLevel = 5;
	}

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

	public void processMiss() {
		++hitsTaken;

		if (maxHits < hitsTaken) {
			--hitsTaken;
		}

		SoundOutput.PLAYER.play(MissSound.INSTANCE);
	}

	@Override
	public void onDisplayChange(displayevents.DisplayChangeEvent manager) {

		try {
			synchronized (util.LogLock.class) {
				Log.i("org.example", util.LogFormatter.INSTANCE.format("onDisplayChangeEvent", "Start", null));
			}

			layout.BottomPanel music = layout.BottomPanel.INSTANCE;

			screensize.ScreenSize display = screensize.ScreenSize.INSTANCE;

			int height = music.preferredHeight;

			music.height = height;

			int currentY = display.dimensions[1] - height;
			music.top = currentY;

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
				targets.Target shape = (targets.Target) source;

				targetdata.TargetInfo data = (targetdata.TargetInfo) shape
						.data;

				if (!data.ignored) {
					onHit(shape.points, 0);
				}
			}

		} catch (final Exception exception) {

			synchronized (util.LogLock.class) {
				Log.i("org.example", util.LogFormatter.INSTANCE.format("onDestroyed", "Exception", exception));
			}
		}
	}

	@Override
	public final void onFirePressed(gameloop.GameEngine engine) {
		int index = 1;

		keyMap.put(keyCodes.get(index), keyCodes.get(imageTable.lookup(imageIndex).value));

		onFire(0);
	}

	@Override
	public final void onSecondaryFire(gameloop.GameEngine engine) {
		int index = 1;

		keyMap.put(keyCodes.get(index), keyCodes.get(imageTable.lookup(imageIndex).value));

		onFire(1);
	}

	public final void setFrozen(final boolean value) {
		frozen = value;
		if (frozen) {

			final int sequence = this.sequence.getFrame();

			initFrames(frozenImage);

			this.sequence.setFrame(sequence);

			SoundOutput.PLAYER.play(FreezeSound.INSTANCE);

			freezeTimer.restart();
		}
	}

	public void setLevel(int i) {
		synchronized (util.LogLock.class) {
			Log.i("org.example", util.LogFormatter.INSTANCE.format("setLevel", "Not Implemented", null));
		}
	}

	@Override
	public final void onEvent(final events.Event event) {

		onDestroyed((destruction.DestroyedEvent) event);
	}

	@Override
	public final void initActions() {
		actions.Action[] handlers = this.handlers;

		// several action codes share one command
		handlers[1] = new commands.ScreenCommand(this, 5);
		commands.ScreenCommand command4 = new commands.ScreenCommand(this, 4);
		handlers[5] = command4;
		commands.ScreenCommand command3 = new commands.ScreenCommand(this, 3);
		handlers[2] = command3;
		handlers[57] = command4;
		handlers[55] = command3;
		handlers[48] = new commands.ScreenCommand(this, 0);
		handlers[35] = new commands.ScreenCommand(this, 1);

		super.initActions();
	}

	@Override
	public void render(ui.Graphics graphics) {
		super.render(graphics);

		hitEffectsView.render(graphics);
		primaryEffectsView.render(graphics);
		scoreEffectsView.render(graphics);
		secondaryEffectsView.render(graphics);

		spawner.render(graphics);
	}

	public void setHitsLeft(int x) {
		maxHits = x;
		hitsTaken = 0;
	}

	@Override
	public final void updateMovement() {

		if (pendingMoves == 0 && !repeatTimer.isReady()) {
			return;
		}

		if (!moving && (pendingMoves < multiplier)) {
			motion.LimitedMotion counters = this.counters;

			numbers.LongValue velocity = (numbers.LongValue) counters.velocity;
			velocity.add(-step.velocityStep);

			int max = counters.maxVelocity;

			numbers.LongValue upper = (numbers.LongValue) counters.velocity;

			if (upper.value > max) {
				upper.set(max);
			}

			numbers.LongValue lower = (numbers.LongValue) counters.velocity;
			long a = lower.value;

			int min = -max;

			if (a < min) {
				lower.set(min);
			}

			pendingMoves++;
		}

		if (recoil) {
			recoil = false;
		}
	}

	@Override
	public final void updateControls() {
		final int direction = moveState.index;

		motion.Motion counters = this.counters;

		if (pendingMoves > 0 && ((numbers.LongValue) counters.velocity).value > 0L) {
			moving = true;
		}

		int added = 15 * direction;
		final imaging.IndexedAnimation sequence = this.sequence;
		if (aiming && !blinkOn) {
			sequence.setFrame(added);
		}

		if (pendingMoves == 0) {

			if (!super.hasAutoFire) {
				return;
			}

			if (super.holdToMove) {

				final movement.Direction right = moveState;

				movement.Directions states = movement.Directions.INSTANCE;
				if (right == states.right) {

					sequence.previousFrame();
					return;
				}

				if (right == states.left) {

					sequence.nextFrame();
				}
				return;
			}

		} else {

			added++;
		}

		sequence.setFrame(added);
	}

	@Override
	public final void reset() {
		motion.LimitedMotion counters = this.counters;

		counters.maxVelocity = 24000;
		counters.thrust = 12000;

		super.multiplier = 1;

		tickCount = 0;
		super.reset();

		initState();
	}

	@Override
	public final int getMode() {

		return 0;
	}

}
