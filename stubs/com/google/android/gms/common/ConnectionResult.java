/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SIGN_IN_REQUIRED = 4;
	/** Nobody reads the code back: a failure only tells the player. */
	public ConnectionResult(final int errorCode) { }
}
