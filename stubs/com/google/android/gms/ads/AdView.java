/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner that loads at once, without a network, and shows nothing. */
public class AdView extends View {
	private AdSize mAdSize;
	private String mAdUnitId;
	private AdListener mAdListener;

	public AdView(final Context context) { super(context); }

	public void setAdSize(final AdSize adSize) { mAdSize = adSize; }
	public void setAdUnitId(final String adUnitId) { mAdUnitId = adUnitId; }
	public void setAdListener(final AdListener adListener) { mAdListener = adListener; }

	public void loadAd(final AdRequest adRequest) {
		if (mAdSize == null || mAdUnitId == null) throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
		if (mAdListener != null) mAdListener.onAdLoaded();
	}
}
