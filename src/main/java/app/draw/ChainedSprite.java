package app.draw;

import ui.Graphics;

import config.Settings;

import config.SettingsNotifier;

import events.Event;

import events.Listener;

import layer.Layer;

import observer.ListenerList;

import scene.LayerList;

import scene.SceneDrawable;

import drawable.Behavior;

import drawable.Drawable;

import drawable.NullDrawable;

/**
 * Draws the current drawable, which is set back to the head on reset.
 * Registers itself as a listener when created.
 */
public class ChainedSprite extends Behavior implements Listener {

	public final Drawable head;
	public Drawable current;

	@Override
	public final void draw(final Graphics graphics) {
		current.draw(graphics);
	}

	@Override
	public final void reset() {
		current = head;
	}

	@Override
	public final void onEvent(final Event event) {
	}

	public ChainedSprite(final CompositeSprite composite, final Settings settings) {
		head = composite;
		current = NullDrawable.INSTANCE;

		final SceneDrawable scene = (SceneDrawable) composite.background;
		final LayerList layers = scene.layers;
		final CopyrightLabel label = (CopyrightLabel) composite.label;
		label.color = settings.color;
		layers.settings = settings;

		// Hand the settings to every sprite of the layers
		int index = layers.size;
		while (--index >= 0) {
			final Sprite sprite = ((Layer) layers.get(index)).sprite;
			if (sprite != null) {
				sprite.settings = settings;
			}
		}

		final ListenerList listeners;
		synchronized (SettingsNotifier.class) {
			listeners = SettingsNotifier.INSTANCE;
		}
		listeners.add(this);
	}
}
