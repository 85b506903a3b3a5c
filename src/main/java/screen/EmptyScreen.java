package screen;

/**
 * The screen shown before any other: it draws nothing.
 */
public final class EmptyScreen extends ui.Screen {

	public static final EmptyScreen INSTANCE = new EmptyScreen();
}
