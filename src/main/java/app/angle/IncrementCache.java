/*
 * Shared store of Increment objects, filled lazily by Rotation.create, with 720 slots.
 */
package app.angle;

public final class IncrementCache {
	
	public static final IncrementCache INSTANCE = new IncrementCache();
	
	public final Increment[] increments;
	
	public IncrementCache() {
		/* indexed by step */
		this.increments = new Increment [720];
	}
}
