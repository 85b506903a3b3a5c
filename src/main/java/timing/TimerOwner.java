package timing;

/**
 * Something whose play is timed by a timer it owns.
 */
public interface TimerOwner {
}
