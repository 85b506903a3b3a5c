package setup;

/**
 * The player's setup when nothing else is chosen.
 */
public final class SetupDefaults {

	public static final SetupDefaults INSTANCE = new SetupDefaults();

	public final MoveSteps moveSteps = new MoveSteps(4, 10000);
}
