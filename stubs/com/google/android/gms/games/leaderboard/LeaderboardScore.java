/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {
	private final long mRawScore;

	public LeaderboardScore(final long rawScore) { mRawScore = rawScore; }

	public long getRawScore() { return mRawScore; }
}
