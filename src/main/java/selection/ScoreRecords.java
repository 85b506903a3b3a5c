package selection;

import status.Status;

/**
 * A player's score records: their status, the scores to add up, the high score of each level id
 * and each level id's score range {from, below}.
 */
public class ScoreRecords {

	public Status.Value status;
	public int[] scores;
	public Integer[] highScores;
	public Integer[][] levelRanges;

	public ScoreRecords(Status.Value status, int[] scores, Integer[] highScores, Integer[][] levelRanges) {
		this.status = status;
		this.scores = scores;
		this.highScores = highScores;
		this.levelRanges = levelRanges;
	}
}
