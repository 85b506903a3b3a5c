/*
 * Builds the play screen and its shared services in onCreate, hands a GameEngine to
 * RunnableHolder, and shows everything in one View. A self-reposting Handler callback runs the
 * holder's current state once a frame and then asks for a redraw. Keys are queued as KeyInputs to
 * the screen's controller, while trackball, joystick and touch go to their handlers. The view's
 * size changes reach the screen through resize, and each NotificationEvent stays on screen for a
 * number of frames worked out from its seconds.
 */
package host;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.state.RunnableHolder;
import game.screen.PlayScreen;
import input.DpadHandler;
import input.JoystickHandler;
import input.TouchHandler;
import notification.NotificationEvent;
import ui.Graphics;

/**
 * The launcher activity: makes the game's parts, joins them, shows the screen in a View and runs the
 * frames on the main Handler. Keys go to the player's controller, trackball, joystick and touch to
 * their input handlers, notifications are shown on the screen for their duration in seconds.
 */
public class GameHost extends Activity implements Runnable, events.Listener {

	/**
	 * Frame length in milliseconds, which gives about 25 frames a second. It is also used to turn
	 * notification seconds into frames.
	 */
	public static final int FRAME_MILLIS = 40;
	public static final int HITS = 10;
	public static final int PLAYER_SIZE = 32;

	public final Handler handler = new Handler(Looper.getMainLooper());
	public PlayScreen screen;
	public View view;
	public JoystickHandler joystick;
	public TouchHandler touch;
	public int frames;
	public boolean over;
	public String notice;
	public int noticeUntil;

	@Override
	protected void onCreate(final Bundle state) {
		super.onCreate(state);
		metrics.IntegerCache.instance.fill(720);
		settingsstore.Preferences.INSTANCE.store = getSharedPreferences("game", MODE_PRIVATE);
		// Bound here, before play can call DeviceFeedback, because its vibrator starts unset.
		device.DeviceFeedback.INSTANCE.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		textures.TextureRegistry.instance.factory = new textures.TextureFactory();
		try {
			screen = new PlayScreen(this, HITS, PLAYER_SIZE, PLAYER_SIZE);
		} catch (final Exception e) {
			// onCreate cannot throw checked exceptions, so a failure to build the screen is
			// rethrown unchecked.
			throw new IllegalStateException(e);
		}
		// The screen hears DestroyedEvents such as the one setGameOver fires, and onDestroy
		// removes it again.
		destruction.DestroyedEventHandler.getInstance().addListener(screen);
		screen.setLevel(1);
		screen.setHitsLeft(HITS);

		final RunnableHolder holder = RunnableHolder.INSTANCE;
		holder.screen = screen;
		// The GameEngine constructor resets the screen. run() later executes whatever currentState
		// the holder has.
		holder.pendingState = new gameloop.GameEngine(screen);
		holder.update();

		// Trackball input goes to the same controller that key() fills.
		DpadHandler.instance.keyQueue.target = screen.getController();
		joystick = new JoystickHandler(new receivers.AnalogInputReceiver());
		touch = new input.DefaultTouchHandler();
		notification.NotificationHub.handler.addListener(this);

		view = new View(this) {
			@Override
			protected void onSizeChanged(final int w, final int h, final int oldW, final int oldH) {
				resize(w, h);
			}

			@Override
			protected void onDraw(final Canvas canvas) {
				GameHost.this.draw(app.state.CapabilityFlags.INSTANCE.supported ? new render.RenderGraphics(canvas) : new Graphics(canvas));
			}
		};
		setContentView(view);
	}

	/** Sends the view's new size to the screen. */
	public void resize(final int width, final int height) {
		// Stored before anything else, so the layout, the screen and later frames read the new
		// width and height.
		screensize.ScreenSize.INSTANCE.dimensions = new int[] {width, height};
		layout.Layout.INSTANCE.resize(width, height);
		// The bottom panel is one text line tall plus 8 pixels.
		layout.BottomPanel.INSTANCE.preferredHeight = metrics.TextMetrics.INSTANCE.lineHeight() + 8;
		screen.onDisplayChange(new displayevents.DisplayChangeEvent(width, height));
	}

	/** Draws the screen's backdrop and the current screen, then the notification and whether the game is over. */
	public void draw(final Graphics graphics) {
		screen.background.draw(graphics);
		RunnableHolder.INSTANCE.screen.render(graphics);
		graphics.setColor(0xFFFFFF);
		final int y = view.getHeight() / 3;
		// The notice shows while frames is below noticeUntil. For example, a 3-second notice
		// arriving at frame 100 shows until frame 175.
		if (notice != null && frames < noticeUntil) {
			drawCentered(graphics, notice, y);
		}
		if (over) {
			drawCentered(graphics, "Game Over", y + graphics.getFont().lineHeight() * 2);
		}
	}

	public void drawCentered(final Graphics graphics, final String text, final int y) {
		graphics.drawString(text, (view.getWidth() - graphics.getFont().stringWidth(text)) / 2, y);
	}

	/** One frame: the current state runs, the view redraws. */
	@Override
	public void run() {
		// Each frame runs the current state, counts the frame and requests onDraw. It then posts
		// itself again, and onPause removes that callback to stop the loop.
		RunnableHolder.INSTANCE.currentState.run();
		frames++;
		view.invalidate();
		handler.postDelayed(this, FRAME_MILLIS);
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.post(this);
	}

	@Override
	protected void onPause() {
		handler.removeCallbacks(this);
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		destruction.DestroyedEventHandler.getInstance().removeListener(screen);
		notification.NotificationHub.handler.removeListener(this);
		super.onDestroy();
	}

	public void gameOver() {
		RunnableHolder.INSTANCE.clearPending();
		over = true;
	}

	@Override
	public void onEvent(final events.Event event) {
		final NotificationEvent notification = (NotificationEvent) event;
		notice = notification.text;
		// Integer division turns seconds into frames: 2 seconds × 1000 / 40 gives 50 frames.
		noticeUntil = frames + notification.duration.intValue() * 1000 / FRAME_MILLIS;
	}

	/** The game's code for an Android key, or -1: directions and fire, keypad keys by their character. */
	public static int gameCode(final int keyCode) {
		// The direction codes match the key events of the directions classes. A digit key maps to
		// its character, so KEYCODE_7 becomes '7'.
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_UP: return 1;
		case KeyEvent.KEYCODE_DPAD_LEFT: return 2;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return 5;
		case KeyEvent.KEYCODE_DPAD_DOWN: return 6;
		case KeyEvent.KEYCODE_DPAD_CENTER: return 8;
		case KeyEvent.KEYCODE_POUND: return '#';
		case KeyEvent.KEYCODE_STAR: return '*';
		default:
			return keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9 ? '0' + keyCode - KeyEvent.KEYCODE_0 : -1;
		}
	}

	public boolean key(final int keyCode, final boolean pressed) {
		final int code = gameCode(keyCode);
		// An unmapped key returns false, so onKeyDown and onKeyUp pass it to the default handling.
		if (code < 0) {
			return false;
		}
		final control.EntityController controller = screen.getController();
		// The lock is needed because EntityController.update, which is synchronized on the
		// controller, drains this queue. The key is added with once false, so it stays held until
		// its release.
		synchronized (controller) {
			controller.queue.add(new inputevents.KeyInput(code, pressed, false));
		}
		return true;
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		return key(keyCode, true) || super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		return key(keyCode, false) || super.onKeyUp(keyCode, event);
	}

	@Override
	public boolean onTrackballEvent(final MotionEvent event) {
		DpadHandler.instance.onTouch(event);
		return true;
	}

	@Override
	public boolean onGenericMotionEvent(final MotionEvent event) {
		joystick.onTouch(event);
		return true;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		touch.onTouch(event);
		return true;
	}
}
