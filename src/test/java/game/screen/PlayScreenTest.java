/*
 * Plays PlayScreen through a GameEngine frame by frame: key queues KeyInput on the controller,
 * frames runs the engine, and idle advances the main looper for timed work. Tones come from
 * ShadowToneGenerator's record and vibration from the Vibrator shadow. setUp fixes the globals the
 * screen reads before building it and registers it with DestroyedEventHandler; tearDown clears
 * those listeners so a screen from an earlier test gets no later events.
 */
package game.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.ToneGenerator;
import android.os.Looper;
import android.os.Vibrator;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToneGenerator;

import app.state.RunnableHolder;
import destruction.DestroyedEventHandler;
import device.DeviceFeedback;
import gameloop.GameEngine;
import host.GameHost;
import inputevents.KeyInput;
import layers.Shot;
import screen.ScreenRunnable;
import settingsstore.Preferences;
import targetdata.TargetInfo;
import targets.Target;

/**
 * The game's rules, played through a PlayScreen and its GameEngine (and GameHost for the game's end).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayScreenTest {

	PlayScreen screen;
	GameEngine engine;
	SharedPreferences store;
	Vibrator vibrator;

	@Before
	public void setUp() throws Exception {
		// These globals are set before the PlayScreen is built; the last test shows its
		// constructor reading the preferences.
		textures.TextureRegistry.instance.factory = new textures.TextureFactory();
		metrics.IntegerCache.instance.fill(720);
		screensize.ScreenSize.INSTANCE.dimensions = new int[] {320, 480};
		final Context app = RuntimeEnvironment.getApplication();
		store = Preferences.INSTANCE.store = app.getSharedPreferences("play", Context.MODE_PRIVATE);
		vibrator = DeviceFeedback.INSTANCE.vibrator = app.getSystemService(Vibrator.class);
		screen = new PlayScreen(null, 10, 32, 32);
		DestroyedEventHandler.getInstance().addListener(screen);
		engine = new GameEngine(screen);
		// Lets main-looper work due within 300 ms run before any test step.
		idle(300);
	}

	@After
	public void tearDown() {
		DestroyedEventHandler.getInstance().listeners.clear();
	}

	void key(final int code, final boolean down) {
		// The queue is filled under the controller's monitor.
		synchronized (screen.controller) {
			screen.controller.queue.add(new KeyInput(code, down, false));
		}
	}

	void frames(int n) {
		// One engine run is one frame.
		while (n-- > 0) {
			engine.run();
		}
	}

	static void idle(final int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static List<Integer> tones() {
		// The shadow keeps every tone played, in order, so contains means played at any point so
		// far.
		return ShadowToneGenerator.getPlayedTones().stream().map(ShadowToneGenerator.Tone::type).collect(Collectors.toList());
	}

	@Test
	public void steering() {
		final int x = screen.x;
		key(2, true);
		frames(4);
		// Heading 90 plus 3 for each of the 4 frames gives 102.
		assertEquals(90 + 3 * 4, screen.counters.heading.value);
		assertEquals(220, screen.imageIndex);
		assertEquals(2, screen.bulletLevel);
		assertTrue(screen.x < x);
		assertSame(movement.Directions.INSTANCE.left, screen.moveState);
		// 15 % 4 is frame 3.
		assertEquals(15 % 4, screen.sequence.getFrame());
		key(2, false);
		// Releasing 2 and pressing '9' switches to image 320 and bullet level 5 within 2 frames.
		key('9', true);
		frames(2);
		assertEquals(320, screen.imageIndex);
		assertEquals(5, screen.bulletLevel);
	}

	@Test
	public void upMovesWithinTheLimitsUntilTheGround() {
		final int ground = screen.y;
		screen.multiplier = 4;
		key(1, true);
		frames(5);
		assertEquals(4, screen.pendingMoves);
		// The expected velocity is the negative maximum plus one GRAVITY.
		assertEquals(-screen.counters.maxVelocity + BaseScreen.GRAVITY, screen.counters.velocity.value);
		assertTrue(screen.y < ground);
		assertEquals(1, screen.sequence.getFrame());
		key(1, false);
		// Still moving 30 frames after release; back on the ground with no moves pending 40 frames
		// later.
		frames(30);
		assertTrue(screen.moving);
		frames(40);
		assertEquals(ground, screen.y);
		assertEquals(0, screen.pendingMoves);
	}

	@Test
	public void fireAtTheAngleInKeyMap() {
		key('0', true);
		frames(2);
		// The angle under key-map entry 1 is 320.
		assertEquals(320, ((Integer) screen.keyMap.get(1)).intValue());
		final Shot shot = (Shot) screen.spawner.shots.get(0);
		assertEquals(0, shot.kind);
		// Speed 20 along the tabled direction, with the tables' values divided by 10000.
		assertEquals(20 * app.angle.TrigTables.instance.cos[320] / 10000, shot.dx);
		assertEquals(20 * app.angle.TrigTables.instance.sin[320] / 10000, shot.dy);
		assertEquals(0, screen.primaryEffects.age(0));
		key('0', false);
		key('#', true);
		frames(2);
		// '#' appends a kind 1 shot 8 wide as the newest.
		final Shot big = (Shot) screen.spawner.shots.get(screen.spawner.shots.size - 1);
		assertEquals(1, big.kind);
		assertEquals(8, big.width);
		assertEquals(0, screen.secondaryEffects.age(0));
	}

	@Test
	public void shotTargetsScoreAndStruckOnesDamage() {
		screen.spawner.targets.add(new Target(100, 100, 20, 300, new TargetInfo()));
		// The shot starts at (105,125), below the target spanning 100..120, and moves up 10 a
		// frame.
		final Shot shot = new Shot(105, 125, 4, 0);
		shot.dy = -10;
		screen.spawner.shots.add(shot);
		frames(1);
		assertEquals(0, screen.spawner.targets.size);
		// The extra 2 is one frame's scroll score, 3 × 320 / 480.
		assertEquals(300 + 2, screen.getPoints());
		assertTrue(tones().contains(ToneGenerator.TONE_PROP_ACK));
		assertTrue(tones().contains(feedbackimpl.StandardFeedback.MEDIUM.tone));
		// The shadow reports the vibration as 5 × 24 = 120 ms.
		assertEquals(5 * 24, shadowOf(vibrator).getMilliseconds());

		// A target just above the player strikes the player: it is removed and scores nothing
		// beyond the frame's 2, hits left drop to 9, and the damage tone plays.
		screen.spawner.targets.add(new Target(screen.x / 1000, screen.y / 1000 - 10, 20, 600, new TargetInfo()));
		frames(1);
		assertEquals(0, screen.spawner.targets.size);
		assertEquals(300 + 2 + 2, screen.getPoints());
		assertEquals(9, screen.hitsLeftText.value);
		assertTrue(tones().contains(ToneGenerator.TONE_PROP_NACK));

		// With no hits left another strike keeps the count at 0.
		screen.setHitsLeft(0);
		screen.spawner.targets.add(new Target(screen.x / 1000, screen.y / 1000 - 10, 20, 100, new TargetInfo()));
		frames(1);
		assertEquals(0, screen.hitsLeftText.value);
	}

	@Test
	public void targetsThatGetPastAreMisses() {
		// A target at the view's last row has got past: it costs a hit and plays the miss tone.
		screen.spawner.targets.add(new Target(0, screen.viewH - 1, 20, 100, new TargetInfo()));
		frames(1);
		assertEquals(9, screen.hitsLeftText.value);
		assertTrue(tones().contains(sounds.MissSound.INSTANCE.tone));
	}

	@Test
	public void scrollScoresAndRaisesThrustAndMultiplier() {
		frames(4);
		// Four frames of 3 × 320 / 480 = 2 give 8 points.
		assertEquals(4 * 3 * 320 / 480, screen.getPoints());
		// Thrust rises 70 a frame from 12000, reaching 12280.
		assertEquals(12000 + 4 * 70, screen.counters.thrust);
		assertEquals(3, screen.multiplier);
		frames(60);
		assertTrue(screen.spawner.targets.size > 0);
	}

	@Test
	public void frozenIgnoresInputUntilItsTimeHasPassed() {
		// Freezing switches to the frozen image and plays the freeze tone at once.
		screen.setFrozen(true);
		assertSame(screen.frozenImage, screen.sequence);
		assertTrue(tones().contains(sounds.FreezeSound.INSTANCE.tone));
		key(2, true);
		frames(3);
		// Steering is ignored while frozen, so the image stays 320.
		assertEquals(320, screen.imageIndex);
		// After 1600 ms of looper time and one frame the normal frames return and the still-held
		// key turns the image to 220.
		idle(1600);
		frames(1);
		assertSame(screen.defaultFrames, screen.sequence);
		assertEquals(220, screen.imageIndex);
	}

	@Test
	public void theTickerEndsALife() {
		// One tick left ends the life on the next frame, starting the blink.
		screen.ticker.left = 1;
		frames(1);
		assertTrue(screen.blinkOn);
		assertSame(screen.frames, screen.sequence);
		// Six frames later one of 5 lives is gone, blinking has stopped and the ticker restarts
		// with a duration 150 shorter: 2100 - 150 = 1950.
		frames(6);
		assertEquals(4, screen.getLife().count);
		assertFalse(screen.blinkOn);
		assertSame(screen.defaultFrames, screen.sequence);
		assertEquals(screen.ticker.duration, screen.ticker.remaining());
		assertEquals(2100 - 150, screen.ticker.duration);
	}

	@Test
	public void noLifeLeftEndsTheGameThroughThePlayersDestruction() {
		// Runs a real GameHost activity; with no lives, the ticker's end over ten frames of looper
		// time must pause the screen, end the game and leave RunnableHolder at NONE.
		final GameHost host = Robolectric.buildActivity(GameHost.class).setup().get();
		host.screen.getLife().count = 0;
		host.screen.ticker.left = 1;
		idle(GameHost.FRAME_MILLIS * 10);
		assertTrue(host.screen.paused);
		assertTrue(host.over);
		assertSame(ScreenRunnable.NONE, RunnableHolder.INSTANCE.currentState);
	}

	@Test
	public void displayChangeMovesThePanelThePlayerAndTheHud() {
		screensize.ScreenSize.INSTANCE.dimensions = new int[] {480, 800};
		layout.Layout.INSTANCE.resize(480, 800);
		screen.onDisplayChange(new displayevents.DisplayChangeEvent(480, 800));
		final layout.BottomPanel panel = layout.BottomPanel.INSTANCE;
		// On 480 by 800 the panel sits preferredHeight above the bottom, the view ends margin
		// above it, the player rests viewD above that, and the hits text starts 77 from the right
		// at 403.
		assertEquals(800 - panel.preferredHeight, panel.top);
		assertEquals(panel.top - screen.margin, screen.viewH);
		assertEquals(screen.viewH - screen.viewD, screen.y / 1000);
		assertEquals(480 - 77, screen.hitsTextX);
		assertTrue(screen.healthIcon.y > panel.top);
	}

	@Test
	public void levelAndHitsLeft() {
		// The level label holds the characters "12".
		screen.setLevel(12);
		assertEquals("12", new String(screen.levelLabel.text, 0, screen.levelLabel.textLength));
		screen.processMiss();
		// Setting hits left shows 4 and resets hits taken to 0, even after a miss.
		screen.setHitsLeft(4);
		assertEquals(4, screen.hitsLeftText.value);
		assertEquals(0, screen.hitsTaken);
	}

	@Test
	public void preferencesChooseFeedbackEffectsAndLives() throws Exception {
		assertSame(feedbackimpl.StandardFeedback.INSTANCE, screen.audioPlayer);
		assertEquals(5, screen.getLife().count);
		// commit writes at once, so the next PlayScreen sees all three options off.
		store.edit().putBoolean("sound_fx", false).putBoolean("effects", false).putBoolean("extra_lives", false).commit();
		final PlayScreen quiet = new PlayScreen(null, 10, 32, 32);
		assertTrue(quiet.audioPlayer instanceof feedbackimpl.AlternateFeedback);
		assertSame(effects.EffectPool.NONE, quiet.scoreEffectsView);
		assertSame(effects.EffectPool.NONE, quiet.primaryEffectsView);
		assertEquals(3, quiet.getLife().count);
		// A large hit under the alternate feedback plays no LARGE tone but vibrates.
		quiet.onHit(600, 0);
		assertFalse(tones().contains(feedbackimpl.StandardFeedback.LARGE.tone));
		assertTrue(shadowOf(vibrator).isVibrating());
	}
}
