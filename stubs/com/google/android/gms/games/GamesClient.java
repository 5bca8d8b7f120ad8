package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

/**
 * Stand-in for Google Play Games' games client; no service is reached. Scores are logged (tag
 * "GamesClient") with their leaderboard.
 */
public class GamesClient {

	/**
	 * An intent naming the leaderboard: action "com.google.android.gms.games.VIEW_LEADERBOARD",
	 * the id in the extra "leaderboardId".
	 */
	public Intent getLeaderboardIntent(String leaderboardId) {
		return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD").putExtra(
				"leaderboardId", leaderboardId);
	}

	public void submitScore(String leaderboardId, long score) {
		Log.i("GamesClient", "submitScore " + leaderboardId + " " + score);
	}
}
