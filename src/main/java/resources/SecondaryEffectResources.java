package resources;

/**
 * Where the secondary effect's frames are.
 */
public final class SecondaryEffectResources {

	public static final SecondaryEffectResources INSTANCE = new SecondaryEffectResources();

	public final String path = "/effect_secondary_20_by_20.png";
}
