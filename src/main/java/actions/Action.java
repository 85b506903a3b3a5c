package actions;

/**
 * What a held key runs each processInput; this one runs nothing (a key without a command).
 */
public class Action {

	public static final Action NONE = new Action();

	public void perform(final gameloop.GameEngine engine, final inputevents.KeyInput input) {
	}
}
