package imaging;

import android.graphics.Bitmap;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Loads class-path PNGs through the texture loader into frame sources, once each.
 * A path "..._W_by_H.png" holds frames of W x H laid left to right; any other image is one frame.
 */
public final class ImageLoader {

	public static final ImageLoader INSTANCE = new ImageLoader();

	public static final Pattern FRAME_SIZE = Pattern.compile("_(\\d+)_by_(\\d+)\\.png$");

	public final Hashtable<String, AnimationSource> sources = new Hashtable<>();

	public AnimationSource getSource(final String path) throws Exception {
		AnimationSource source = sources.get(path);
		if (source == null) {
			final Bitmap bitmap;
			try (InputStream stream = ImageLoader.class.getResourceAsStream(path)) {
				bitmap = textures.TextureLoaderHolder.loader.loadTexture(path, stream).bitmap;
			}
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			final Matcher size = FRAME_SIZE.matcher(path);
			if (size.find()) {
				width = Integer.parseInt(size.group(1));
				height = Integer.parseInt(size.group(2));
			}
			source = new AnimationSource(bitmap, bitmap.getWidth() / width, width, height);
			sources.put(path, source);
		}
		return source;
	}

	public AnimationFactory getFactory(final String path) throws Exception {
		return getSource(path);
	}

	/** The image's frames drawn at width x height. */
	public AnimationSource getScaled(final int width, final int height, final String path) throws Exception {
		final AnimationSource source = getSource(path);
		return new AnimationSource(source.bitmap, source.count, width, height);
	}
}
