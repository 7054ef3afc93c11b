/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.ads;

/** No ad is fetched: a request only says that one is wanted. */
public class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public Builder addTestDevice(final String deviceId) { return this; }
		public AdRequest build() { return new AdRequest(); }
	}
}
