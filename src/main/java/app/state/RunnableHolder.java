/*
 * Keeps the current screen and a pending runnable. On update, the pending runnable becomes current
 * only on a game or runnable screen, or when an option key is set. Otherwise current falls to
 * NONE. Both methods lock the holder itself, so they never interleave.
 */
package app.state;

import ui.Screen;

import core.OptionKeys;

import core.Options;

import common.CommonStrings;

import game.screen.GameScreen;

import logging.AppLog;

import screen.EmptyScreen;

import screen.RunnableScreen;

import screen.ScreenRunnable;

/**
 * Holds the current screen and chooses which runnable is active for it.
 */
public final class RunnableHolder {

	public static final RunnableHolder INSTANCE = new RunnableHolder();

	public Screen screen;
	public ScreenRunnable pendingState, currentState;

	public final void update() {
		synchronized (this) {
			final Options options = Options.INSTANCE;

			if(screen instanceof GameScreen || screen instanceof RunnableScreen) {
				AppLog.info("Runnable: " + pendingState, this, "Update");
				currentState = pendingState;
			} else if(options.contains(OptionKeys.INSTANCE.runnableKey)) {
				AppLog.info("Runnable: " + pendingState, this, "Update");
				currentState = pendingState;
			} else {
				AppLog.info("Null Runnable", this, "Update");
				// Pending is kept, so a later update on a qualifying screen can still promote it.
				currentState = ScreenRunnable.NONE;
			}
		}
	}

	public final synchronized void clearPending() {
		AppLog.info("Runnable: " + CommonStrings.DEFAULT, this, "clearRunnable");
		// Clears pending too, so later updates give NONE until a new runnable is set.
		currentState = pendingState = ScreenRunnable.NONE;
	}

	public RunnableHolder() {
		this.screen = EmptyScreen.INSTANCE;
		this.currentState = this.pendingState = ScreenRunnable.NONE;
	}
}
