/*
 * Adds the HUD and input controller to GameScreen: health icon, lives, score, level and a
 * hits-left counter. Score, hit and miss overrides call the base logic first and then update their
 * labels. Hits also trigger vibration and sized audio effects. processTick runs the blink
 * sequence, and when it ends it takes a life and resets, or ends the game with no lives left.
 * render draws the HUD before the base screen.
 */
package game.screen;

import ui.Graphics;

import android.util.Log;

import java.util.Hashtable;

import scenery.Backgrounds;

import control.EntityController;
import control.ControllerProvider;

public final class PlayScreen extends GameScreen implements ControllerProvider {

	public final feedback.Feedback vibration = device.DeviceFeedback.INSTANCE;
	/**
	 * 12 per intensity level, e.g. intensity 3 gives 36; hits multiply it by 3, 5 or 7, and the
	 * blink sequence's first frame by 10.
	 */
	public final int vibrationStep = 12 * config.GameOptions.INSTANCE.intensity.value.intValue();

	public healthhud.HealthIcon healthIcon;
	public liveshud.LivesDisplay livesDisplay;

	public labels.CounterLabel hitsLeftText;
	public scorehud.ScoreLabel scoreLabel;
	public levelhud.LevelLabel levelLabel;

	public EntityController controller;

	public int hitsTextY;
	/**
	 * 77 in from dimensions[0]; recomputed in onDisplayChange with the same formula.
	 */
	public int hitsTextX;

	public PlayScreen(host.GameHost owner, int maxHits, int width, int height) throws Exception {
		super(owner, maxHits, width, height);

		healthIcon = new healthhud.HealthIcon(imaging.ImageLoader.INSTANCE.getFactory("/hud_health_10_by_10.png").create(), ticker);

		// Starts with 5 lives when the extra-lives preference is on, otherwise 3.
		int initialLife = (settingsstore.Preferences.INSTANCE.isEnabled(settingsstore.PreferenceKeys.INSTANCE.extraLivesKey)) ? 5 : 3;
		lifecount.Lives life = new lifecount.Lives((short) initialLife);
		livesDisplay = new liveshud.LivesDisplay(imaging.ImageLoader.INSTANCE.getFactory("/hud_life_10_by_10.png").create(), life);

		hitsLeftText = new labels.CounterLabel("Hits Left ", 1, 40, colors.Palette.INSTANCE.secondary);
		hitsLeftText.setValue(maxHits);

		scoreLabel = new scorehud.ScoreLabel();
		levelLabel = new levelhud.LevelLabel();

		controller = new EntityController(entities, 0);

		Hashtable hashtable = new Hashtable();
		metrics.IntegerCache integers = metrics.IntegerCache.instance;
		hashtable.put(integers.get(49), integers.get(49));

		background = Backgrounds.DEFAULT;

		screensize.ScreenSize display = screensize.ScreenSize.INSTANCE;
		hitsTextY = 20;
		hitsTextX = (display.dimensions[0] - 75) - 2;
	}

	/**
	 * While inMenu, the controller queue is cleared under its lock instead of updated, so input
	 * queued in the menu is dropped.
	 */
	@Override
	public final void processInput(gameloop.GameEngine engine) {

		try {

			super.processInput(engine);

			if (super.inMenu) {
				synchronized (controller) {
					controller.queue.clear();
				}
			} else {
				controller.update();
			}

		} catch (Exception e) {
			synchronized (util.LogLock.class) {
				Log.i("org.example", util.LogFormatter.INSTANCE.format("processInput", "Exception", e));
			}
		}
	}

	/**
	 * Does nothing while ticker runs or the game is paused. The first tick with blinkOn false
	 * loads frames at frame 0 and sets blinkOn. Later ticks vibrate and play the large effect at
	 * frame 0, step through the frames, and at the last frame either start ticker, take a life and
	 * reset, or set game over with no lives.
	 */
	@Override
	public final void processTick(gameloop.GameEngine engine) {
		try {
			super.processTick(engine);

			if (ticker.isRunning()) {
				return;
			}

			if (!super.paused) {
				if (blinkOn) {
					final int frame = sequence.getFrame();

					if (frame == 0) {
						vibration.trigger(vibrationStep * 10);
						audioPlayer.largeEffect();
					}

					if (frame < (sequence.getFrameCount() - 1)) {
						sequence.nextFrame();
					} else if (!ticker.isRunning()) {
						if (livesDisplay.lives.count > 0) {
							ticker.start(ticker.duration);

							// a life is only taken while the count is within its valid range
							boolean outOfRange =
								(livesDisplay.lives.count > 5 || livesDisplay.lives.count < 0);

							if (!outOfRange) {
								// Clamped at zero, e.g. count 1 becomes 0 and stays 0 on a later
								// pass.
								int next = livesDisplay.lives.count - 1;
								if (next < 0) { next = 0;}
								livesDisplay.lives.count = (short) next;
							}

							// blinkOn is cleared after reset, so the next tick past the ticker
							// restarts at the frame-loading branch.
							reset();
							blinkOn = false;
						} else {
							setGameOver(true);
						}
					}
				} else {
					super.initFrames(super.frames);
					sequence.setFrame(0);
					blinkOn = true;
					super.phase = 0;
				}
			}
		} catch (final Exception exception) {
			synchronized (util.LogLock.class) {
				Log.i("org.example", util.LogFormatter.INSTANCE.format("processTick", "Exception", exception));
			}
		}
	}

	@Override
	public final lifecount.Lives getLife() {
		return livesDisplay.lives;
	}

	@Override
	public final void onDisplayChange(displayevents.DisplayChangeEvent event) {
		try {
			synchronized (util.LogLock.class) {
				Log.i("org.example", util.LogFormatter.INSTANCE.format("onDisplayChangeEvent", "Start", null));
			}

			// The base call repositions the panel first, then each HUD element takes its layout
			// from the same event.
			super.onDisplayChange(event);

			hitsLeftText.updateLayout(event);

			healthIcon.updateLayout(event);
			livesDisplay.updateLayout(event);

			scoreLabel.updateLayout(event);
			levelLabel.updateLayout(event);

			screensize.ScreenSize display = screensize.ScreenSize.INSTANCE;
			hitsTextY = 20;
			hitsTextX = (display.dimensions[0] - 75) - 2;
		} catch (Exception e) {
			synchronized (util.LogLock.class) {
				Log.i("org.example", util.LogFormatter.INSTANCE.format("onDisplayChangeEvent", "Exception", e));
			}
		}
	}

	/**
	 * The HUD is drawn first, so the base screen and effects draw over it. The label starts at
	 * hitsTextX and its digits start digitOffset to the left of that.
	 */
	@Override
	public final void render(Graphics graphics) {
		healthIcon.render(graphics);
		livesDisplay.render(graphics);
		scoreLabel.render(graphics);
		levelLabel.render(graphics);

		labels.CounterLabel text = hitsLeftText;
		int x = hitsTextX;
		int y = hitsTextY;

		char[] chars = text.label;
		int length = chars.length;

		char[] digits = text.digits;

		int digitCount = text.digitCount;

		int translation = -text.digitOffset;

		colors.PaletteColor color = text.color;

		util.ColorUtil.applyColor(graphics, color);

		graphics.drawChars(chars, length, x, y, 0);
		graphics.drawChars(digits, digitCount, x + translation, y, 0);

		super.render(graphics);
	}

	/**
	 * Thresholds are checked from the top: 600 or more is large with 7 steps, 300 or more is
	 * medium with 5, 100 or more is small with 3. Below 100, only the base sounds play. E.g. 450
	 * points with a step of 36 vibrates for 180.
	 */
	@Override
	public final void onHit(int points, int kind) {
		super.onHit(points, kind);

		if (points >= 600) {
			audioPlayer.largeEffect();
			vibration.trigger(7 * vibrationStep);
		} else if (points >= 300) {
			audioPlayer.mediumEffect();
			vibration.trigger(5 * vibrationStep);
		} else if (points >= 100) {
			audioPlayer.smallEffect();
			vibration.trigger(3 * vibrationStep);
		}
	}

	@Override
	public final EntityController getController() {
		return controller;
	}

	@Override
	public final int getPoints() {
		// Reads the running total that addScore keeps in the label.
		return scoreLabel.value;
	}

	@Override
	public final void setLevel(int level) {
		// The formatter's length is read after format, so it matches the text just produced.
		levelLabel.text = levelLabel.formatter.format(level);
		levelLabel.textLength = levelLabel.formatter.length;
	}

	@Override
	public final void setHitsLeft(int hits) {
		super.maxHits = hits;
		super.hitsTaken = 0;
		hitsLeftText.setValue(maxHits);
	}

	@Override
	public final void processHit() {
		super.processHit();

		// The label is updated only when maxHits is not negative; e.g. maxHits 3 after one hit
		// shows 2.
		final int hitsLeft = super.maxHits - super.hitsTaken;
		if (super.maxHits >= 0) {
			hitsLeftText.setValue(hitsLeft);
		}
	}

	@Override
	public final void processMiss() {
		super.processMiss();

		final int hitsLeft = super.maxHits - super.hitsTaken;
		if (super.maxHits >= 0) {
			hitsLeftText.setValue(hitsLeft);
		}
	}

	@Override
	public final void addScore(int score) {
		super.addScore(score);
		// The base effects and multiplier update run first, then the label adds the same score to
		// its total.
		scoreLabel.setValue(scoreLabel.value + score);
	}
}
