/*
 * Checks GlInfo's extension listing and the conditions under which RunnableHolder.update moves a
 * pending ScreenRunnable into currentState.
 */
package app.state;

import static org.junit.Assert.*;

import core.OptionKeys;
import core.Options;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import screen.RunnableScreen;
import screen.ScreenRunnable;

@RunWith(RobolectricTestRunner.class)
public class StateTest {

	@Test
	public void glInfoListsExtensionsOneALine() {
		GlInfo info = new GlInfo();
		info.extensions = "GL_A GL_B";
		// The space-separated extensions follow the header one per line.
		assertTrue(info.toString().endsWith("GL_EXTENSIONS: \nGL_A\nGL_B"));
	}

	@Test
	public void holderRunsThePendingRunnableForARunningScreenOrWhenTheOptionIsSet() {
		RunnableHolder h = new RunnableHolder();
		ScreenRunnable r = new ScreenRunnable();
		h.pendingState = r;
		// With no screen and no option set, update leaves NONE in place.
		h.update();
		assertSame(ScreenRunnable.NONE, h.currentState);
		// The option counts even with the value false; values are cleared afterwards so later
		// tests do not see it.
		Options.INSTANCE.values.put(OptionKeys.INSTANCE.runnableKey, false);
		h.update();
		Options.INSTANCE.values.clear();
		assertSame(r, h.currentState);
		h.clearPending();
		// With a RunnableScreen but nothing pending, update gives NONE; once something is pending
		// it is taken.
		h.screen = new RunnableScreen();
		h.update();
		assertSame(ScreenRunnable.NONE, h.currentState);
		h.pendingState = r;
		h.update();
		assertSame(r, h.currentState);
		assertEquals("m", new WrappedException("m").getMessage());
	}
}
