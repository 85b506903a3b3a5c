package util;

/**
 * The lock that log writers hold so that their lines stay whole.
 */
public final class LogLock {
}
