/*
 * Checks that StageSelector picks a level whose score range holds the summed score, keeps that
 * level until its high score is beaten, and reports itself to the listener on each process() call
 * while the status is active.
 */
package stages;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import objects.ObjectManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import scene.SceneAgent;
import selection.ScoreRecords;
import status.Status;

@RunWith(RobolectricTestRunner.class)
public class StageSelectorTest {

	@Test
	public void selectsTheFirstListedLevelHoldingTheScoreUntilItsHighScoreIsBeaten() {
		Integer[] all = { 0, 100 };
		// Indexed by level: level 2 covers 0 to 100, level 6 covers 25 to 40 with high score 50,
		// and the null entries hold no range.
		Integer[][] ranges = { null, { null, null }, all, null, null, null, { 25, 40 } };
		Integer[] high = new Integer[7];
		high[6] = 50;
		ScoreRecords records = new ScoreRecords(Status.instance.active, new int[] { 10, 20 }, high, ranges);
		List<Object> heard = new ArrayList<>();
		StageSelector s = new StageSelector(new ObjectManager(), new SceneAgent(), records, heard::add);
		assertEquals(-1, s.selectedIndex);
		// Scores 10 + 20 = 30 select level 6, even though level 2's range also holds 30.
		s.process();
		assertEquals(30, s.score);
		assertEquals(6, s.selectedIndex);
		// A score of 45 is outside 25 to 40, but it stays under the high score of 50, so level 6
		// is kept.
		records.scores = new int[] { 45 };
		s.process();
		assertEquals(6, s.selectedIndex);
		// A score of 60 beats 50, so the selection moves to level 2, whose range still holds it.
		records.scores = new int[] { 60 };
		s.process();
		assertEquals(2, s.selectedIndex);
		records.status = Status.instance.inactive;
		s.process();
		// Four calls give three notifications: the call made under the inactive status adds none.
		assertEquals(List.of(s, s, s), heard);
	}
}
