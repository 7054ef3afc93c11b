/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

/** Only auto-matching with one opponent is served, so the criteria go unread. */
public final class TurnBasedMatchConfig {
	private TurnBasedMatchConfig() {
	}

	public static Builder builder() { return new Builder(); }

	public static Bundle createAutoMatchCriteria(final int minAutoMatchPlayers, final int maxAutoMatchPlayers, final long exclusiveBitMask) {
		final Bundle criteria = new Bundle();
		criteria.putInt("min_automatch_players", minAutoMatchPlayers);
		criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
		criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
		return criteria;
	}

	public static final class Builder {
		public Builder setAutoMatchCriteria(final Bundle autoMatchCriteria) { return this; }
		public TurnBasedMatchConfig build() { return new TurnBasedMatchConfig(); }
	}
}
