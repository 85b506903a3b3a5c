/*
 * Texture support whose wrap turns each base texture into a texture-coordinate texture.
 */
package textures;

import graphics.Texture;
import texturing.TextureSupport;

public final class TextureFactory extends TextureSupport {

    @Override
    public final Texture wrap(Texture baseTexture)
    {
        return new TexCoordTexture(baseTexture);
    }

}
