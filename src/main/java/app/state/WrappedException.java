/*
 * An ApplicationException built from a message alone, adding no state.
 */
package app.state;

import core.ApplicationException;

public final class WrappedException extends ApplicationException {

	public WrappedException(final String message) {
		super(message);
	}
}
