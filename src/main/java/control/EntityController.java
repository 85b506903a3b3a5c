package control;

import collection.ObjectList;
import inputevents.KeyInput;

/**
 * Moves the queued key changes (KeyInput) into the keys held (entities): a press adds its key, a release
 * removes it, a tap is dropped after taps + 1 updates. Queue under synchronized (this).
 */
public class EntityController {

	public final ObjectList queue = new ObjectList();
	public final ObjectList entities;
	public final int taps;

	public EntityController(final ObjectList entities, final int taps) {
		this.entities = entities;
		this.taps = taps;
	}

	public synchronized void update() {
		for (int i = entities.size - 1; i >= 0; i--) {
			final KeyInput key = (KeyInput) entities.get(i);
			if (key.once && key.held++ >= taps) {
				entities.remove(key);
			}
		}
		for (int i = 0; i < queue.size; i++) {
			final KeyInput input = (KeyInput) queue.get(i);
			final KeyInput held = find(input.code);
			if (input.pressed && held == null) {
				input.held = 0;
				entities.add(input);
			} else if (!input.pressed && held != null) {
				entities.remove(held);
			}
		}
		queue.clear();
	}

	public KeyInput find(final int code) {
		for (int i = 0; i < entities.size; i++) {
			if (((KeyInput) entities.get(i)).code == code) {
				return (KeyInput) entities.get(i);
			}
		}
		return null;
	}
}
