/*
 * Picks a level from a score. When the score records are active, it computes a score. If nothing
 * is selected yet, or the selected level's high score is below that score, it selects the first id
 * in levelIds whose range in levelRanges contains the score. The listener is told after every
 * active call, whether or not the selection changed.
 */
package stages;

import callbacks.SelectionListener;
import objects.ObjectManager;
import scene.SceneAgent;
import scoring.ScoreCalculator;
import selection.BaseSelector;
import selection.ScoreRecords;
import status.Status;

public final class StageSelector extends BaseSelector {

	public final ScoreRecords source;
	public final SelectionListener listener;

    public final int[] levelIds = {1,6,2,5,49,55,57};

    public final ScoreCalculator scoreCalculator;
    public int score = 0;

	public StageSelector(ObjectManager objectManager, SceneAgent agent, ScoreRecords source, SelectionListener listener)
	{
		super(objectManager, agent);

        this.scoreCalculator = ScoreCalculator.instance;

		this.source = source;
		this.listener = listener;
	}

	@Override
	public final void process()
	{
        boolean isValid = this.source.status.matches(Status.instance.active);

		if (isValid)
		{
            this.score = this.scoreCalculator.calculate(this.source.scores);

            Integer[] highScores = this.source.highScores;

            // A selectedIndex of -1 means nothing is chosen. Any other value indexes highScores,
            // so it must lie within that array.
            if ((this.selectedIndex == -1) || ((highScores[this.selectedIndex]) < this.score) )
            {
                Integer[][] records = this.source.levelRanges;

                // pick the first listed level whose range holds the score
                for (int i = 0, length = this.levelIds.length; i < length; i++)
                {
                    int id = this.levelIds[i];
                    // Ids beyond the end of levelRanges are skipped.
                    if (records.length > id)
                    {
                        Integer[] entry = records[id];
                        // Ranges are half-open: for entry {10, 20}, score 10 matches and score 20
                        // does not. A null lower bound skips that id.
                        if (entry[0] != null
                            && this.score >= entry[0]
                            && this.score < entry[1])
                        {
                            this.selectedIndex = id;
                            break;
                        }
                    }
                }
            }

			this.listener.onSelected(this);
		}
	}
}
