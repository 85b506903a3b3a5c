package logging;

import android.util.Log;

import util.LogFormatter;

/**
 * Logs under the application's tag, naming the object and method a line comes from.
 */
public final class AppLog {

	public static void info(final String message, final Object source, final String method) {
		Log.i("org.example", LogFormatter.INSTANCE.format(source.getClass().getSimpleName() + "." + method, message, null));
	}

	public static void error(final String message, final Object source, final String method, final Exception exception) {
		Log.e("org.example", LogFormatter.INSTANCE.format(source.getClass().getSimpleName() + "." + method, message, exception));
	}
}
