package config;

/**
 * Scoring: the points a scrolled pixel gives.
 */
public final class ScoreOptions {

	public static final ScoreOptions INSTANCE = new ScoreOptions();

	public int pointsPerStep = 1;
}
