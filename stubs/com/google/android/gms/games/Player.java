/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.games;

public class Player {
	private final String mPlayerId, mDisplayName, mIconImageUrl;

	public Player(final String playerId, final String displayName, final String iconImageUrl) {
		mPlayerId = playerId;
		mDisplayName = displayName;
		mIconImageUrl = iconImageUrl;
	}

	public String getPlayerId() { return mPlayerId; }
	public String getDisplayName() { return mDisplayName; }
	public String getIconImageUrl() { return mIconImageUrl; }
}
