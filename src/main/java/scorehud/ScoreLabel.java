package scorehud;

/**
 * The player's score in the bottom panel, up to 7 digits.
 */
public final class ScoreLabel extends labels.CounterLabel {

	public ScoreLabel() {
		super("Score ", 6, 0, colors.Palette.INSTANCE.primary);
	}
}
