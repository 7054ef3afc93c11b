/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.games.multiplayer;

public interface Multiplayer {
	String EXTRA_TURN_BASED_MATCH = "turn_based_match";
}
