package game.screen;

import ui.Graphics;

import android.util.Log;

import java.util.Hashtable;

import scenery.Backgrounds;

import control.EntityController;
import control.ControllerProvider;

public final class PlayScreen extends GameScreen implements ControllerProvider {

	public final feedback.Feedback bonusCounter = device.DeviceFeedback.INSTANCE;
	public final int bonusStep = 12 * config.GameOptions.INSTANCE.intensity.value.intValue();

	public healthhud.HealthIcon healthIcon;
	public liveshud.LivesDisplay lifeBar;

	public labels.CounterLabel hitsLeftText;
	public scorehud.ScoreLabel hitCounter;
	public levelhud.LevelLabel progressBar;

	public EntityController controller;

	public int hitsTextY;
	public int hitsTextX;

	public PlayScreen(host.GameHost owner, int maxHits, int bX, int bY) throws Exception {
		super(owner, maxHits, bX, bY);

		healthIcon = new healthhud.HealthIcon(imaging.ImageLoader.INSTANCE.getFactory("/hud_health_10_by_10.png").create(), ticker);

		int initialLife = (settingsstore.Preferences.INSTANCE.isEnabled(settingsstore.PreferenceKeys.INSTANCE.extraLivesKey)) ? 5 : 3;
		lifecount.Lives life = new lifecount.Lives((short) initialLife);
		lifeBar = new liveshud.LivesDisplay(imaging.ImageLoader.INSTANCE.getFactory("/hud_life_10_by_10.png").create(), life);

		hitsLeftText = new labels.CounterLabel("Hits Left ", 1, 40, colors.Palette.INSTANCE.secondary);
		hitsLeftText.setValue(maxHits);

		hitCounter = new scorehud.ScoreLabel();
		progressBar = new levelhud.LevelLabel();

		controller = new EntityController(entities, 0);

		Hashtable hashtable = new Hashtable();
		metrics.IntegerCache e = metrics.IntegerCache.instance;
		hashtable.put(e.get(49), e.get(49));

		background = Backgrounds.DEFAULT;

		screensize.ScreenSize display = screensize.ScreenSize.INSTANCE;
		hitsTextY = 20;
		hitsTextX = (display.dimensions[0] - 75) - 2;
	}

	@Override
	public final void processInput(gameloop.GameEngine input) {

		try {

			super.processInput(input);

			if (super.inMenu) {
				synchronized (controller) {
					((collection.ObjectList) controller.queue).clear();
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

	@Override
	public final void processTick(gameloop.GameEngine input) {
		try {
			super.processTick(input);

			if (ticker.isRunning()) {
				return;
			}

			if (!super.paused) {
				if (blinkOn) {
					final int cSeq = sequence.getFrame();

					if (cSeq == 0) {
						bonusCounter.trigger(bonusStep * 10);
						audioPlayer.largeEffect();
					}

					if (cSeq < (sequence.getFrameCount() - 1)) {
						sequence.nextFrame();
					} else if (!ticker.isRunning()) {
						if (lifeBar.lives.count > 0) {
							ticker.start(ticker.duration);

							// a life is only taken while the count is within its valid range
							boolean b =
								(lifeBar.lives.count > 5 || lifeBar.lives.count < 0);

							if (!b) {
								int next = lifeBar.lives.count - 1;
								if (next < 0) { next = 0;}
								lifeBar.lives.count = (short) next;
							}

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
		return lifeBar.lives;
	}

	@Override
	public final void onDisplayChange(displayevents.DisplayChangeEvent displayManager) {
		try {
			synchronized (util.LogLock.class) {
				Log.i("org.example", util.LogFormatter.INSTANCE.format("onDisplayChangeEvent", "Start", null));
			}

			super.onDisplayChange(displayManager);

			hitsLeftText.updateLayout(displayManager);

			healthIcon.updateLayout(displayManager);
			lifeBar.updateLayout(displayManager);

			hitCounter.updateLayout(displayManager);
			progressBar.updateLayout(displayManager);

			screensize.ScreenSize display = screensize.ScreenSize.INSTANCE;
			hitsTextY = 20;
			hitsTextX = (display.dimensions[0] - 75) - 2;
		} catch (Exception e) {
			synchronized (util.LogLock.class) {
				Log.i("org.example", util.LogFormatter.INSTANCE.format("onDisplayChangeEvent", "Exception", e));
			}
		}
	}

	@Override
	public final void render(Graphics graphics) {
		healthIcon.render(graphics);
		lifeBar.render(graphics);
		hitCounter.render(graphics);
		progressBar.render(graphics);

		labels.CounterLabel text = hitsLeftText;
		int x = hitsTextX;
		int y = hitsTextY;

		char[] chars = text.label;
		int length = chars.length;

		char[] number = text.digits;

		int hits = text.digitCount;

		int translation = -text.digitOffset;

		colors.PaletteColor palette = text.color;

		util.ColorUtil.applyColor(graphics, palette);

		graphics.drawChars(chars, length, x, y, 0);
		graphics.drawChars(number, hits, x + translation, y, 0);

		super.render(graphics);
	}

	@Override
	public final void onHit(int points, int kind) {
		super.onHit(points, kind);

		if (points >= 600) {
			audioPlayer.largeEffect();
			bonusCounter.trigger(7 * bonusStep);
		} else if (points >= 300) {
			audioPlayer.mediumEffect();
			bonusCounter.trigger(5 * bonusStep);
		} else if (points >= 100) {
			audioPlayer.smallEffect();
			bonusCounter.trigger(3 * bonusStep);
		}
	}

	@Override
	public final EntityController getController() {
		return controller;
	}

	@Override
	public final int getPoints() {
		return hitCounter.value;
	}

	@Override
	public final void setLevel(int level) {
		levelhud.LevelLabel progressBar = this.progressBar;
		progressBar.text = progressBar.formatter.format(level);
		progressBar.textLength = progressBar.formatter.length;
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
		labels.CounterLabel cur = hitCounter;
		cur.setValue(cur.value + score);
	}
}
