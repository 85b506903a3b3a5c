package app.state;

/**
 * The core.Options keys that turn on drawing through the GL renderer, at high or low performance.
 */
public final class GlFeatures {

	public static final GlFeatures INSTANCE = new GlFeatures();

	public final String directHighPerformance = "gl.direct.high";
	public final String directLowPerformance = "gl.direct.low";
}
