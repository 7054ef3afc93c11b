/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.games.multiplayer.turnbased;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

/**
 * The game's server, shared by every player in the process. Creating a match joins one whose
 * creator has passed it to the auto-match slot, or else makes a new one on the creator's turn. The
 * inbox intent carries the player's matches in EXTRA_MATCHES for whatever stands in for the inbox
 * screen; the answer carries the match picked in Multiplayer.EXTRA_TURN_BASED_MATCH.
 */
public class TurnBasedMultiplayer {
	public static final String ACTION_INBOX = "com.google.android.gms.games.SHOW_MULTIPLAYER_INBOX";
	public static final String EXTRA_MATCHES = "matches";
	private static final ArrayList<TurnBasedMatch> sMatches = new ArrayList<TurnBasedMatch>();

	public PendingResult<InitiateMatchResult> createMatch(final GoogleApiClient apiClient, final TurnBasedMatchConfig config) {
		final Player player = apiClient.getSignedInPlayer();
		TurnBasedMatch match = null;
		for (TurnBasedMatch waiting : sMatches) {
			if (match == null && waiting.mStatus == TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING && waiting.mData != null
					&& waiting.mPendingParticipantId == null && waiting.getParticipantId(player.getPlayerId()) == null) match = waiting;
		}
		if (match == null) {
			match = new TurnBasedMatch("match_" + (sMatches.size() + 1), null);
			sMatches.add(match);
		} else {
			match.mStatus = TurnBasedMatch.MATCH_STATUS_ACTIVE;
		}
		final String participantId = "p_" + (match.mParticipants.size() + 1);
		match.mParticipants.add(new Participant(participantId, player, false));
		match.mPendingParticipantId = participantId;
		final TurnBasedMatch seen = match.seenBy(player.getPlayerId());
		return new PendingResult<InitiateMatchResult>(() -> seen);
	}

	/** A null pendingParticipantId passes the turn to the auto-match slot. */
	public PendingResult<UpdateMatchResult> takeTurn(final GoogleApiClient apiClient, final String matchId, final byte[] matchData, final String pendingParticipantId) {
		final TurnBasedMatch match = find(matchId);
		match.mData = matchData;
		match.mPendingParticipantId = pendingParticipantId;
		return updated(apiClient, match);
	}

	public PendingResult<UpdateMatchResult> finishMatch(final GoogleApiClient apiClient, final String matchId) {
		final TurnBasedMatch match = find(matchId);
		match.mStatus = TurnBasedMatch.MATCH_STATUS_COMPLETE;
		match.mPendingParticipantId = null;
		return updated(apiClient, match);
	}

	public Intent getInboxIntent(final GoogleApiClient apiClient) {
		final String playerId = apiClient.getSignedInPlayer().getPlayerId();
		final ArrayList<TurnBasedMatch> matches = new ArrayList<TurnBasedMatch>();
		for (TurnBasedMatch match : sMatches) if (match.getParticipantId(playerId) != null) matches.add(match.seenBy(playerId));
		return new Intent(ACTION_INBOX).putParcelableArrayListExtra(EXTRA_MATCHES, matches);
	}

	private static TurnBasedMatch find(final String matchId) {
		for (TurnBasedMatch match : sMatches) if (match.mMatchId.equals(matchId)) return match;
		throw new IllegalArgumentException("No match " + matchId);
	}

	private static PendingResult<UpdateMatchResult> updated(final GoogleApiClient apiClient, final TurnBasedMatch match) {
		final TurnBasedMatch seen = match.seenBy(apiClient.getSignedInPlayer().getPlayerId());
		return new PendingResult<UpdateMatchResult>(() -> seen);
	}

	public interface InitiateMatchResult extends Result {
		TurnBasedMatch getMatch();
	}

	public interface UpdateMatchResult extends Result {
		TurnBasedMatch getMatch();
	}
}
