/*
 * Texture built on a base texture. When constructed, it allocates native-order direct float
 * buffers and fills one with four corner texture coordinates.
 */
package textures;

import graphics.Texture;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class TexCoordTexture extends BaseTexture {

	public TexCoordTexture(Texture baseTexture) 
	{
		super(baseTexture);
	    
	    // Each buffer covers four corners. 2 floats × 4 corners × 4 bytes is 32 bytes, and 3
	    // floats per corner needs 48 bytes.
	    FloatBuffer textureCB = ByteBuffer.allocateDirect(2 * 4 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	    
	    FloatBuffer squareCoordinatesCB = ByteBuffer.allocateDirect(3 * 4 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	    
	    FloatBuffer mapCB = ByteBuffer.allocateDirect(2 * 4 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

	    final float textScaleWidth = 1.0f;
	    final float textScaleHeight = 1.0f;
	    final float textOriginX = 0.0f;
	    final float textOriginY = 0.0f;

        // The coordinates go in as (0,1), (1,1), (0,0), (1,0), and rewind resets the position to 0
        // so reads start at the first value.
        textureCB.put(0.0f);
		textureCB.put(textScaleHeight);
		textureCB.put(textScaleWidth);
		textureCB.put(textScaleHeight);
		textureCB.put(textOriginX);
		textureCB.put(textOriginY);
		textureCB.put(textScaleWidth);
		textureCB.put(textOriginY);
		textureCB.rewind();
	}
}
