/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.HashMap;

/** Keeps each player's best score per leaderboard, for every time span and collection alike. */
public class Leaderboards {
	public static final String ACTION_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES";
	public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.LEADERBOARD_ID";
	private static final HashMap<String, Long> sScores = new HashMap<String, Long>();

	public void submitScore(final GoogleApiClient apiClient, final String leaderboardId, final long score) {
		final String key = leaderboardId + "/" + apiClient.getSignedInPlayer().getPlayerId();
		final Long best = sScores.get(key);
		if (best == null || score > best) sScores.put(key, score);
	}

	public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(final GoogleApiClient apiClient, final String leaderboardId, final int span, final int leaderboardCollection) {
		final Long best = sScores.get(leaderboardId + "/" + apiClient.getSignedInPlayer().getPlayerId());
		final LeaderboardScore score = best == null ? null : new LeaderboardScore(best);
		return new PendingResult<LoadPlayerScoreResult>(() -> score);
	}

	public Intent getLeaderboardIntent(final GoogleApiClient apiClient, final String leaderboardId) {
		return new Intent(ACTION_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
	}

	public interface LoadPlayerScoreResult extends Result {
		LeaderboardScore getScore();
	}
}
