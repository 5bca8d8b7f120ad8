/*
 * Checks the ranking screen's five score rows, Back (id 800) and Leaderboard (id 801). Scores get
 * stored by running the result screen through ResultTest.result. Screens opened from here are
 * started for a result, so the intents are read from that queue.
 */
package jp.ixmevo.android.animalpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renlerio.android.hozukipuzzle.R;

import jp.ixmevo.android.animalpuzzle.basecode.RankingActivity;
import jp.ixmevo.android.animalpuzzle.basecode.TopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

	/**
	 * Row views from the best score down to the fifth.
	 */
	private static final int[] ROWS = { R.id.tv_number_first, R.id.tv_number_second,
			R.id.tv_number_third, R.id.tv_number_fourth, R.id.tv_number_fifth };

	/** The five best scores, Back, and Leaderboard signing in before it opens. */
	@Test
	public void ranking() throws Exception {
		Activity r = Screens.start(RankingActivity.class);
		// With nothing stored, every row shows 0.
		assertEquals("0 0 0 0 0", scores(r));
		Screens.tap(r.findViewById(800));
		assertEquals(TopActivity.class.getName(), shadowOf(r).getNextStartedActivityForResult()
				.intent.getComponent().getClassName());

		// Each result screen stores its score, so afterwards the ranking lists 1000 before 420.
		ResultTest.result(420);
		ResultTest.result(1000);
		r = Screens.start(RankingActivity.class);
		assertEquals("1000 420 0 0 0", scores(r));
		Screens.tap(r.findViewById(801));
		assertLeaderboard(r);
	}

	/** Once signed in, Leaderboard opens the leaderboard at once, and only once. */
	@Test
	public void signedIn() throws Exception {
		// Marks the user as signed in in the preference file, before the screen starts.
		RuntimeEnvironment.getApplication().getSharedPreferences("GameHelperStandIn",
				Context.MODE_PRIVATE).edit().putBoolean("signedIn", true).commit();
		Activity r = Screens.start(RankingActivity.class);
		// When signed in, starting the screen opens nothing for a result.
		assertNull(shadowOf(r).getNextStartedActivityForResult());
		Screens.tap(r.findViewById(801));
		assertLeaderboard(r);
	}

	private static void assertLeaderboard(Activity r) {
		// The next for-result intent must carry the leaderboard id, and the null that follows
		// proves no second one was started.
		Intent board = shadowOf(r).getNextStartedActivityForResult().intent;
		assertEquals(r.getString(R.string.leaderboard_animal_puzzle),
				board.getStringExtra("leaderboardId"));
		assertNull(shadowOf(r).getNextStartedActivityForResult());
	}

	private static String scores(Activity r) {
		String s = "";
		for (int id : ROWS) {
			// Each row adds a leading space, and the trim at the end gives "a b c d e".
			s += " " + Screens.text(r, id);
		}
		return s.trim();
	}
}
