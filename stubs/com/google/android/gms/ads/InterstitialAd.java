/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

/** Loads at once, without a network; show() opens the ad activity, which closes at once. */
public final class InterstitialAd {
	private final Context mContext;
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded;

	public InterstitialAd(final Context context) { mContext = context; }

	public void setAdUnitId(final String adUnitId) { mAdUnitId = adUnitId; }
	public void setAdListener(final AdListener adListener) { mAdListener = adListener; }
	public boolean isLoaded() { return mLoaded; }

	public void loadAd(final AdRequest adRequest) {
		if (mAdUnitId == null) throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
		mLoaded = true;
		if (mAdListener != null) mAdListener.onAdLoaded();
	}

	public void show() {
		if (!mLoaded) return;
		mLoaded = false;
		mContext.startActivity(new Intent().setClassName(mContext, "com.google.android.gms.ads.AdActivity"));
		if (mAdListener != null) mAdListener.onAdClosed();
	}
}
