/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	/** The banner shows nothing, so its size goes unread. */
	public AdSize(final int width, final int height) {
	}
}
