package resources;

/**
 * Where the player's images are: its frames and the frames it blinks through when a life ends.
 */
public final class PlayerResources {

	public static final PlayerResources INSTANCE = new PlayerResources();

	public final String path = "/player_24_by_24.png";
	public final String blinkPath = "/player_blink_24_by_24.png";
}
