/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

/**
 * A match as one player sees it at one moment. The stand-in's server keeps its own copy, seen by
 * nobody, and hands out copies seen by the player asking.
 */
public class TurnBasedMatch implements Parcelable {
	public static final int MATCH_STATUS_AUTO_MATCHING = 0;
	public static final int MATCH_STATUS_ACTIVE = 1;
	public static final int MATCH_STATUS_COMPLETE = 2;
	public static final int MATCH_STATUS_EXPIRED = 3;
	public static final int MATCH_STATUS_CANCELED = 4;
	public static final int MATCH_TURN_STATUS_INVITED = 0;
	public static final int MATCH_TURN_STATUS_MY_TURN = 1;
	public static final int MATCH_TURN_STATUS_THEIR_TURN = 2;
	public static final int MATCH_TURN_STATUS_COMPLETE = 3;

	final String mMatchId;
	final ArrayList<Participant> mParticipants = new ArrayList<Participant>();
	final String mViewerId;
	int mStatus = MATCH_STATUS_AUTO_MATCHING;
	byte[] mData;
	/** null while the turn waits in the auto-match slot */
	String mPendingParticipantId;

	TurnBasedMatch(final String matchId, final String viewerId) {
		mMatchId = matchId;
		mViewerId = viewerId;
	}

	public String getMatchId() { return mMatchId; }
	public int getStatus() { return mStatus; }
	public byte[] getData() { return mData; }
	public ArrayList<Participant> getParticipants() { return new ArrayList<Participant>(mParticipants); }

	public ArrayList<String> getParticipantIds() {
		final ArrayList<String> ids = new ArrayList<String>();
		for (Participant participant : mParticipants) ids.add(participant.getParticipantId());
		return ids;
	}

	public String getParticipantId(final String playerId) {
		for (Participant participant : mParticipants) if (participant.playerId().equals(playerId)) return participant.getParticipantId();
		return null;
	}

	/**
	 * This stub never returns MATCH_TURN_STATUS_INVITED, which Play Games gives for a match the
	 * player is invited to; here a turn is either the viewer's or the other player's.
	 */
	public int getTurnStatus() {
		if (mStatus == MATCH_STATUS_COMPLETE) return MATCH_TURN_STATUS_COMPLETE;
		final String mine = getParticipantId(mViewerId);
		return mine != null && mine.equals(mPendingParticipantId) ? MATCH_TURN_STATUS_MY_TURN : MATCH_TURN_STATUS_THEIR_TURN;
	}

	TurnBasedMatch seenBy(final String playerId) {
		final TurnBasedMatch copy = new TurnBasedMatch(mMatchId, playerId);
		for (Participant participant : mParticipants) copy.mParticipants.add(participant.seenBy(playerId));
		copy.mStatus = mStatus;
		copy.mData = mData;
		copy.mPendingParticipantId = mPendingParticipantId;
		return copy;
	}

	@Override
	public int describeContents() { return 0; }

	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(mMatchId);
		dest.writeString(mViewerId);
		dest.writeInt(mStatus);
		dest.writeByteArray(mData);
		dest.writeString(mPendingParticipantId);
		dest.writeInt(mParticipants.size());
		for (Participant participant : mParticipants) {
			dest.writeString(participant.getParticipantId());
			dest.writeString(participant.playerId());
			dest.writeString(participant.getDisplayName());
			dest.writeString(participant.getIconImageUrl());
		}
	}

	public static final Creator<TurnBasedMatch> CREATOR = new Creator<TurnBasedMatch>() {
		@Override
		public TurnBasedMatch createFromParcel(final Parcel in) {
			final TurnBasedMatch match = new TurnBasedMatch(in.readString(), in.readString());
			match.mStatus = in.readInt();
			match.mData = in.createByteArray();
			match.mPendingParticipantId = in.readString();
			for (int i = in.readInt(); i > 0; i--) {
				final String participantId = in.readString();
				final Player player = new Player(in.readString(), in.readString(), in.readString());
				match.mParticipants.add(new Participant(participantId, player, player.getPlayerId().equals(match.mViewerId)));
			}
			return match;
		}

		@Override
		public TurnBasedMatch[] newArray(final int size) { return new TurnBasedMatch[size]; }
	};
}
