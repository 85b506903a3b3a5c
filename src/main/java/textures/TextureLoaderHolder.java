/*
 * Holds the single shared texture loader, created when this class is initialized.
 */
package textures;

public final class TextureLoaderHolder {

	public static final TextureLoader loader = new TextureLoader();

}
