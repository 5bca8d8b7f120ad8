/*
 * Runs the result screen for given scores and checks the point and level texts, the share links,
 * the Replay and Top buttons, the stored top-five file and score submission when signed in.
 * Further tests check the score at each edge of every level band, and that Common.isHighScore
 * inserts into a descending array in place.
 */
package jp.ixmevo.android.animalpuzzle;

import static jp.ixmevo.android.animalpuzzle.Screens.tap;
import static jp.ixmevo.android.animalpuzzle.Screens.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renlerio.android.hozukipuzzle.R;

import jp.ixmevo.android.animalpuzzle.basecode.ResultActivity;
import jp.ixmevo.android.animalpuzzle.basecode.TopActivity;
import jp.ixmevo.android.animalpuzzle.basecode.common.Common;
import jp.ixmevo.android.animalpuzzle.basecode.view.TwisterButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

	/** Score, level, stored top five, Replay, Top, Tweet, LINE and the leaderboard. */
	@Test
	public void result() throws Exception {
		Activity r = result(420);
		assertEquals("420 points", text(r, R.id.tv_text_point));
		assertEquals("Level 3: Skilled", text(r, R.id.tv_lv));
		// Not signed in, so no score is submitted.
		assertTrue(ShadowLog.getLogsForTag("GamesClient").isEmpty());
		tap(Screens.child(r.findViewById(R.id.parent), TwisterButtonView.class));
		// The share text is URL-encoded: spaces become + and ! becomes %21.
		assertEquals("https://twitter.com/intent/tweet?text=I+scored+420+points+in+Animal+Puzzle%21",
				shadowOf(r).getNextStartedActivity().getDataString());
		tap(r.findViewById(804));
		Intent line = shadowOf(r).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, line.getAction());
		// Id 804 opens the same text through the LINE message URL.
		assertEquals("http://line.naver.jp/R/msg/text/?I+scored+420+points+in+Animal+Puzzle%21",
				line.getDataString());
		tap(r.findViewById(800));
		// Id 800 opens the game screen, and Screens.next starts it to show that it runs.
		assertEquals(animalpuzzle.class.getName(), Screens.next(r).getClass().getName());

		RuntimeEnvironment.getApplication().getSharedPreferences("GameHelperStandIn",
				Context.MODE_PRIVATE).edit().putBoolean("signedIn", true).commit();
		r = result(1000);
		// After 420 and then 1000, the file holds the top five in descending order, padded with
		// zeros.
		assertArrayEquals(new int[] { 1000, 420, 0, 0, 0 },
				(int[]) Common.getObjFromInternalFile(r, "highScore.dat"));
		// Once signed in, the new score is submitted to the leaderboard.
		assertEquals("submitScore animal_puzzle_high_scores 1000",
				ShadowLog.getLogsForTag("GamesClient").get(0).msg);
		tap(r.findViewById(801));
		assertEquals(TopActivity.class.getName(),
				shadowOf(r).getNextStartedActivity().getComponent().getClassName());
	}

	/** Each level band starts at its LEVEL_n and ends just below the next. */
	@Test
	public void levelBands() throws Exception {
		// Each level's lowest and highest score paired with its level: 99 is level 1 and 100 is
		// level 2, up to 1000 at level 5.
		int[] scores = { 0, 99, 100, 299, 300, 599, 600, 999, 1000 };
		int[] levels = { 1, 1, 2, 2, 3, 3, 4, 4, 5 };
		for (int i = 0; i < scores.length; i++) {
			assertTrue(scores[i] + "", text(result(scores[i]), R.id.tv_lv).startsWith("Level "
					+ levels[i]));
		}
	}

	/** Common.isHighScore puts a score in its place, the lowest dropping out. */
	@Test
	public void isHighScore() {
		int[] top = { 50, 40, 30, 20, 10 };
		// 35 goes in between 40 and 30, and 10 drops out; the array is changed in place.
		assertTrue(Common.isHighScore(top, 35));
		assertArrayEquals(new int[] { 50, 40, 35, 30, 20 }, top);
		assertTrue(Common.isHighScore(top, 60));
		// Both are accepted: 60 goes first and 40 ties an entry above the lowest, giving 60, 50,
		// 40, 40, 35.
		assertTrue(Common.isHighScore(top, 40));
		assertArrayEquals(new int[] { 60, 50, 40, 40, 35 }, top);
		// 35 only equals the lowest entry and is rejected, so a score must beat the lowest to get
		// in; the array stays the same.
		assertFalse(Common.isHighScore(top, 35));
		assertFalse(Common.isHighScore(top, 1));
		assertArrayEquals(new int[] { 60, 50, 40, 40, 35 }, top);
	}

	/**
	 * Starts the result screen with the score as the RESULT extra; RankingTest uses this too, to
	 * store scores.
	 */
	static Activity result(int score) throws Exception {
		return Screens.start(new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
				.putExtra(ResultActivity.RESULT, score));
	}
}
