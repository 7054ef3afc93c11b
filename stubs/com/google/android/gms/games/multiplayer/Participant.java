/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.games.multiplayer;

import com.google.android.gms.games.Player;

/** getPlayer() is the Player only for the signed-in player's own participant: auto-matched players stay anonymous. */
public class Participant {
	private final String mParticipantId;
	private final Player mPlayer;
	private final boolean mPlayerVisible;

	public Participant(final String participantId, final Player player, final boolean playerVisible) {
		mParticipantId = participantId;
		mPlayer = player;
		mPlayerVisible = playerVisible;
	}

	public String getParticipantId() { return mParticipantId; }
	public Player getPlayer() { return mPlayerVisible ? mPlayer : null; }
	public String getDisplayName() { return mPlayer.getDisplayName(); }
	public String getIconImageUrl() { return mPlayer.getIconImageUrl(); }

	/** The same participant as the given player sees him. */
	public Participant seenBy(final String playerId) { return new Participant(mParticipantId, mPlayer, mPlayer.getPlayerId().equals(playerId)); }
	public String playerId() { return mPlayer.getPlayerId(); }
}
