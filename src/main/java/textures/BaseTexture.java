/*
 * Texture subtype that only passes a base texture to the Texture constructor.
 */
package textures;

import graphics.Texture;

public class BaseTexture extends Texture {

	public BaseTexture(Texture baseTexture) 
	{
		super(baseTexture);
	}
}
