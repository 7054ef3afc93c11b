/* Stand-in for Google Play services (Play Games, AdMob), which no registry here serves: same package, names and signatures as the calls; state in memory for the process. */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Player;

/**
 * Connecting signs in with the device's first Google account; with none, the connection fails with
 * SIGN_IN_REQUIRED. The player's id comes from the account's name, and the icon from the account's
 * user data "icon_url", when it has one.
 */
public class GoogleApiClient {
	public static final String ICON_URL = "icon_url";
	private final Context mContext;
	private final ConnectionCallbacks mConnectionCallbacks;
	private final OnConnectionFailedListener mOnConnectionFailedListener;
	private Player mPlayer;

	private GoogleApiClient(final Builder builder) {
		mContext = builder.mContext;
		mConnectionCallbacks = builder.mConnectionCallbacks;
		mOnConnectionFailedListener = builder.mOnConnectionFailedListener;
	}

	public void connect() {
		final AccountManager accountManager = AccountManager.get(mContext);
		final Account[] accounts = accountManager.getAccountsByType("com.google");
		mPlayer = accounts.length == 0 ? null : new Player("g" + (accounts[0].name.hashCode() & 0x7fffffff), accounts[0].name, accountManager.getUserData(accounts[0], ICON_URL));
		new Handler(Looper.getMainLooper()).post(() -> {
			if (mPlayer != null) mConnectionCallbacks.onConnected(null);
			else mOnConnectionFailedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
		});
	}

	public boolean isConnected() { return mPlayer != null; }

	/** The signed-in player, for the Games stand-in. */
	public Player getSignedInPlayer() {
		if (mPlayer == null) throw new IllegalStateException("GoogleApiClient is not connected yet.");
		return mPlayer;
	}

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static final class Builder {
		private final Context mContext;
		private final ConnectionCallbacks mConnectionCallbacks;
		private final OnConnectionFailedListener mOnConnectionFailedListener;

		public Builder(final Context context, final ConnectionCallbacks connectedListener, final OnConnectionFailedListener connectionFailedListener) {
			mContext = context;
			mConnectionCallbacks = connectedListener;
			mOnConnectionFailedListener = connectionFailedListener;
		}

		public Builder addApi(final Api api) { return this; }
		public GoogleApiClient build() { return new GoogleApiClient(this); }
	}
}
