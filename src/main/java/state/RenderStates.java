package state;

import java.util.HashSet;

import passes.RenderPool;

/**
 * The render state keys that are set, and the pools that have work pending.
 */
public class RenderStates extends HashSet<Object> {

	public final Pending pending = new Pending();

	/** The pools with work pending. */
	public static final class Pending extends HashSet<RenderPool> {
		public boolean has(RenderPool pool) {
			return contains(pool);
		}
	}
}
