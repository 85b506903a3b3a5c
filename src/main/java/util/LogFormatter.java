package util;

/**
 * Formats a log line from the method it comes from, a message and an optional exception.
 */
public class LogFormatter {

	public static final LogFormatter INSTANCE = new LogFormatter();

	public String format(final String method, final String message, final Exception exception) {
		final String line = method + ": " + message;
		return exception == null ? line : line + ": " + android.util.Log.getStackTraceString(exception);
	}
}
