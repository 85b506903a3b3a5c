package resources;

/**
 * Where the primary effect's frames are.
 */
public final class PrimaryEffectResources {

	public static final PrimaryEffectResources INSTANCE = new PrimaryEffectResources();

	public final String path = "/effect_primary_12_by_12.png";
}
