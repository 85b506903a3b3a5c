/*
 * Adds nothing to util.LogFormatter except one shared instance.
 */
package platform;

public final class LogFormatter extends util.LogFormatter {

	public static final LogFormatter instance = new LogFormatter();
}
