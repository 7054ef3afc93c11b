/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

/** Only auto-matching with one opponent is served. */
public final class TurnBasedMatchConfig {
	private final Bundle mAutoMatchCriteria;

	private TurnBasedMatchConfig(final Bundle autoMatchCriteria) { mAutoMatchCriteria = autoMatchCriteria; }

	public Bundle getAutoMatchCriteria() { return mAutoMatchCriteria; }
	public static Builder builder() { return new Builder(); }

	public static Bundle createAutoMatchCriteria(final int minAutoMatchPlayers, final int maxAutoMatchPlayers, final long exclusiveBitMask) {
		final Bundle criteria = new Bundle();
		criteria.putInt("min_automatch_players", minAutoMatchPlayers);
		criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
		criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
		return criteria;
	}

	public static final class Builder {
		private Bundle mAutoMatchCriteria;

		public Builder setAutoMatchCriteria(final Bundle autoMatchCriteria) {
			mAutoMatchCriteria = autoMatchCriteria;
			return this;
		}

		public TurnBasedMatchConfig build() { return new TurnBasedMatchConfig(mAutoMatchCriteria); }
	}
}
