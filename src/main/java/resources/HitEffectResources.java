package resources;

/**
 * Where the hit effect's frames are.
 */
public final class HitEffectResources {

	public static final HitEffectResources INSTANCE = new HitEffectResources();

	public final String path = "/effect_hit_16_by_16.png";
}
