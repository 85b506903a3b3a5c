/*
 * Runs the real GameHost activity with native graphics, moving time by idling the main looper
 * FRAME_MILLIS per frame. play replays a key script read from system properties, prints the game's
 * state, saves the drawn view as a PNG and looks for the health icon in the bottom panel.
 * keysReachTheController checks which keys reach the screen and that game over stops the ticker.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import game.screen.PlayScreen;

/**
 * The start: runs GameHost with a key script, prints what the player sees and writes the screen to
 * target/play.png. mvn -q test -Dtest=GameHostTest -Dkeys=LEFT,0,UP:10,BALL_RIGHT,STICK_LEFT -Dframes=40
 * Keys: LEFT RIGHT UP DOWN FIRE, keypad 0-9 # *, BALL_dir (trackball), STICK_dir (joystick); NAME:n holds
 * it n frames (default 5). frames: frames run after the script (default 40).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameHostTest {

	GameHost host;

	void frames(final int n) {
		// The long cast keeps a large n × FRAME_MILLIS from overflowing int.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) GameHost.FRAME_MILLIS * n));
	}

	static float[] direction(final String name) {
		// The text after the first underscore names the direction: "BALL_LEFT" gives {-1, 0}; an
		// unknown direction gives {0, 0}.
		final String d = name.substring(name.indexOf('_') + 1);
		return new float[] {d.equals("LEFT") ? -1 : d.equals("RIGHT") ? 1 : 0, d.equals("UP") ? -1 : d.equals("DOWN") ? 1 : 0};
	}

	static MotionEvent stick(final float[] xy) {
		final MotionEvent.PointerProperties[] p = {new MotionEvent.PointerProperties()};
		final MotionEvent.PointerCoords[] c = {new MotionEvent.PointerCoords()};
		c[0].setAxisValue(MotionEvent.AXIS_X, xy[0]);
		c[0].setAxisValue(MotionEvent.AXIS_Y, xy[1]);
		// A one-pointer move event marked as a joystick source, carrying the X and Y axis values.
		return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, p, c, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_JOYSTICK, 0);
	}

	void press(final String key, final int hold) {
		if (key.startsWith("BALL_") || key.startsWith("STICK_")) {
			// Each held frame sends a fresh event, so "BALL_UP:3" is three trackball moves one
			// frame apart.
			for (int i = 0; i < hold; i++) {
				final float[] xy = direction(key);
				if (key.startsWith("BALL_")) {
					host.onTrackballEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, xy[0], xy[1], 0));
				} else {
					host.onGenericMotionEvent(stick(xy));
				}
				frames(1);
			}
			return;
		}
		// FIRE is the D-pad centre and a single digit is KEYCODE_0 plus its value, e.g. "7" gives
		// KEYCODE_7; other names become KEYCODE_DPAD_ plus the name, so "LEFT" gives
		// KEYCODE_DPAD_LEFT.
		final int code = key.equals("FIRE") ? KeyEvent.KEYCODE_DPAD_CENTER : key.equals("#") ? KeyEvent.KEYCODE_POUND
				: key.equals("*") ? KeyEvent.KEYCODE_STAR : key.length() == 1 ? KeyEvent.KEYCODE_0 + key.charAt(0) - '0'
				: KeyEvent.keyCodeFromString("KEYCODE_DPAD_" + key);
		host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		// Held for hold frames, then released with one more frame so the release is handled before
		// the next key.
		frames(hold);
		host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		frames(1);
	}

	@Test
	public void play() throws Exception {
		host = Robolectric.buildActivity(GameHost.class).setup().get();
		// "UP:10" holds UP 10 frames; a bare name holds 5.
		for (final String key : System.getProperty("keys", "LEFT,0,RIGHT,UP,#").split(",")) {
			final String[] k = key.trim().split(":");
			press(k[0], k.length > 1 ? Integer.parseInt(k[1]) : 5);
		}
		frames(Integer.getInteger("frames", 40));

		final PlayScreen s = host.screen;
		// Label and digit texts are char arrays read up to their lengths; the position is shown in
		// pixels, thousandths divided by 1000.
		System.out.println("frames " + host.frames + ", score " + s.getPoints() + ", lives " + s.getLife().count
				+ ", level " + new String(s.levelLabel.text, 0, s.levelLabel.textLength) + ", hits left "
				+ new String(s.hitsLeftText.digits, 0, s.hitsLeftText.digitCount) + ", game over " + host.over
				+ ", notification " + host.notice + ", player at " + s.x / 1000 + "," + s.y / 1000 + " heading "
				+ s.counters.heading.value + " frame " + s.sequence.getFrame() + " frozen " + s.frozen);

		final Bitmap picture = Bitmap.createBitmap(host.view.getWidth(), host.view.getHeight(), Bitmap.Config.ARGB_8888);
		host.view.draw(new Canvas(picture));
		// mkdirs creates the output folder if it is absent, so the write can succeed.
		new File("target").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/play.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}

		assertTrue(host.frames > 0);
		final int panel = layout.BottomPanel.INSTANCE.top;
		boolean icon = false;
		// Looks in the leftmost 40 columns, from the panel's top to the bottom, for the exact
		// opaque colour 0xFFFF3030.
		for (int x = 0; x < 40; x++) {
			for (int y = panel; y < picture.getHeight(); y++) {
				icon |= picture.getPixel(x, y) == 0xFFFF3030;
			}
		}
		assertTrue("health icon drawn", icon);
	}

	@Test
	public void keysReachTheController() {
		host = Robolectric.buildActivity(GameHost.class).setup().get();
		final collection.ObjectList held = host.screen.entities;
		// A handled key returns true, and after a frame the entities hold one KeyInput with code
		// '#'.
		assertTrue(host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_POUND)));
		frames(1);
		assertEquals(1, held.size);
		assertEquals('#', ((inputevents.KeyInput) held.get(0)).code);
		host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_POUND));
		// A letter key is not handled, and after the release and a frame the entities are empty.
		assertFalse(host.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		frames(1);
		assertEquals(0, held.size);
		// After gameOver the ticker's remaining count stays put over three frames.
		host.gameOver();
		final int before = host.screen.ticker.remaining();
		frames(3);
		assertEquals(before, host.screen.ticker.remaining());
	}
}
