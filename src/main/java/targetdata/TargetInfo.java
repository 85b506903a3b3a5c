package targetdata;

/**
 * What a target's destruction counts for: an ignored one (it struck the player) scores nothing.
 */
public final class TargetInfo {

	public boolean ignored;
}
