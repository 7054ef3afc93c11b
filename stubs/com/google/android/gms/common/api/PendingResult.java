/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/** The work is done when the call is made; the callback comes later on the main thread. */
public class PendingResult<R extends Result> {
	private final R mResult;

	public PendingResult(final R result) { mResult = result; }

	public void setResultCallback(final ResultCallback<? super R> callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onResult(mResult));
	}
}
