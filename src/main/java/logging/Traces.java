package logging;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Turns an exception's stack trace into text for the log.
 */
public final class Traces {

	public static final Traces INSTANCE = new Traces();

	/** The exception's stack trace (with its causes) as printed by printStackTrace. */
	public String format(Exception e) {
		StringWriter text = new StringWriter();
		e.printStackTrace(new PrintWriter(text));
		return text.toString();
	}
}
