package world;

/**
 * The root of the world; changeSet holds the state changes made since they were last applied.
 */
public final class WorldNode {

	public static final WorldNode instance = new WorldNode();

	public final ChangeSet changeSet = new ChangeSet();

	/** State changes as bits. */
	public static final class ChangeSet {
		public int changes;
	}
}
