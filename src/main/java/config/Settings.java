package config;

/**
 * The paint setting that drawing parts share: a 0xRRGGBB colour and an alpha from 0 to 1.
 */
public class Settings {

	public int color;
	public float alpha = 1f;

	public Settings(final int color) {
		this.color = color;
	}
}
