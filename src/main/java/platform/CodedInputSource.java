package platform;

/**
 * A platform input source chosen by its code.
 */
public class CodedInputSource {

	public final int code;

	public CodedInputSource(final int code) {
		this.code = code;
	}
}
