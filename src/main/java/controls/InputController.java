package controls;

/**
 * Touch control over an input source (mapping.DefaultInputSource or platform.CodedInputSource).
 */
public class InputController {

	public final Object source;

	public InputController(final Object source) {
		this.source = source;
	}
}
