package screen;

/**
 * A screen that runs: while it is shown, RunnableHolder runs the pending runnable each frame.
 */
public class RunnableScreen extends ui.Screen {
}
