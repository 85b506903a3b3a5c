package core;

/**
 * An error the application itself reports, with its message.
 */
public class ApplicationException extends Exception {

	public ApplicationException(String message) {
		super(message);
	}
}
