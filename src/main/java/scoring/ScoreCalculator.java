/*
 * Sums an array of scores in one pass; an empty array gives 0.
 */
package scoring;

/**
 * Adds up a record's scores.
 */
public final class ScoreCalculator {

	public static final ScoreCalculator instance = new ScoreCalculator();

	public int calculate(int[] scores) {
		int total = 0;
		for (int score : scores) {
			total += score;
		}
		return total;
	}
}
