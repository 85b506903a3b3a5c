/*
 * Shared holder for the texture support that the texture loader uses to wrap textures.
 */
package textures;

import texturing.TextureSupport;

public final class TextureRegistry {

	public static final TextureRegistry instance = new TextureRegistry();

	public TextureSupport factory;
}
