/*
 * Sets up the engine with a fixed portrait camera, hands the engine objects to ResourcesManager,
 * and shows the splash followed by the menu two seconds later, with a banner ad added at the
 * bottom. Play Games work goes through one lazily built GoogleApiClient. Each action that needs a
 * signed-in player calls girisGerekli first; this stores the action, connects, and runs the action
 * in onConnected, or drops it in onConnectionFailed. A quick match and the match inbox both fill a
 * GameScene with WarTurn data. Turns are sent by onDoneClicked and FinishMatch, whose results
 * return through durumGuncelle to oyunGuncelle, which updates the scene's turn and status.
 * SkorEkle adds points to the player's stored leaderboard score.
 */
package com.lanronix.warofarmy;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lanronix.manager.ResourcesManager;
import com.lanronix.manager.SceneManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.BaseGameActivity;

public class MainActivity extends BaseGameActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	/**
	 * onActivityResult acts only on this request code, and only when the result is RESULT_OK.
	 */
	private static final int RC_LOOK_AT_MATCHES = 10001;
	/**
	 * The leaderboard screen's result is never read; this code is only passed so that a request
	 * code is given.
	 */
	private static final int RC_UNUSED = 5001;
	public static final String LEADERBOARD_ID = "leaderboard_skor";

	private BoundCamera camera;
	private GoogleApiClient mGoogleApiClient;
	// what waits for the sign-in to finish
	private Runnable girisSonrasi;
	AdView adView;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// A fixed world of 768x1280; FillResolutionPolicy stretches it to the screen without
		// keeping the aspect ratio.
		camera = new BoundCamera(0, 0, 768, 1280);
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
		// Without this the engine has no sound manager, and the sound loading in
		// ResourcesManager.loadGameResources needs one.
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		// Must run before any scene is made, because every ResourcesManager load reads the
		// activity set here.
		ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		SceneManager.getInstance().createSplashScene(pOnCreateSceneCallback);
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		// Once the splash is on screen, this waits two seconds and then switches to the menu.
		mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				// Removed from the engine so that the spent handler stops being updated.
				mEngine.unregisterUpdateHandler(pTimerHandler);
				SceneManager.getInstance().createMenuScene();
			}
		}));
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		// Built after the engine's own view is set, so that the banner lies above it, anchored at
		// the bottom centre.
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		addContentView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		requestNewBanner();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed and passed to the current scene, so the activity itself never
		// closes on back; each scene decides what back does.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void requestNewBanner() {
		// Posted to the UI thread because views can only be changed there, which lets this be
		// called from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Sabitler.ReklamVar is read each time this runs: when it is false the view is
				// hidden and no ad is requested.
				adView.setVisibility(Sabitler.ReklamVar ? View.VISIBLE : View.GONE);
				if (Sabitler.ReklamVar) adView.loadAd(new AdRequest.Builder().build());
			}
		});
	}

	//---------------------------------------------
	// PLAY GAMES
	//---------------------------------------------

	public void SignIn() {
		// The client is built once and reused; later calls only reconnect it.
		if (mGoogleApiClient == null) {
			mGoogleApiClient = new GoogleApiClient.Builder(this, this, this).addApi(Games.API).build();
		}
		mGoogleApiClient.connect();
	}

	/**
	 * Signs in first when no player is signed in; what was asked runs once the sign-in succeeds.
	 */
	private boolean girisGerekli(Runnable istek) {
		// Returns false when already connected, so the caller goes on. Otherwise it stores the
		// request, replacing any earlier one, starts the sign-in, and returns true so that the
		// caller stops.
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) return false;
		girisSonrasi = istek;
		SignIn();
		return true;
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// The player's id, name and icon URL are copied into the Sabitler statics that other code
		// reads.
		Player ben = Games.Players.getCurrentPlayer(mGoogleApiClient);
		Sabitler.PlayerId = ben.getPlayerId();
		Sabitler.BenimAdim = ben.getDisplayName();
		Sabitler.BenimIco = ben.getIconImageUrl();
		// The stored request is cleared before it runs, so a later reconnect, such as one after a
		// suspension, does not run it again.
		Runnable istek = girisSonrasi;
		girisSonrasi = null;
		if (istek != null) istek.run();
	}

	@Override
	public void onConnectionSuspended(int cause) {
		// Reconnects on its own; a request that is waiting stays stored and runs on the next
		// onConnected.
		mGoogleApiClient.connect();
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// A failed sign-in drops the waiting request, so it will not run after some later
		// successful sign-in.
		girisSonrasi = null;
		new InputText("UYARI", "Google hesabı ile giriş yapılamadı!", "", this).showMessage(new Sabitler.PromptRunnable());
	}

	/**
	 * Auto-matches with one opponent: a new match gets this army and waits for an opponent; a
	 * joined one gets this army merged into the creator's and goes back to the creator.
	 */
	public void onQuickMatchClicked() {
		// After sign-in the whole method runs again from the top, and this time the check passes.
		if (girisGerekli(this::onQuickMatchClicked)) return;
		// Auto-matching asks for exactly one opponent (at least 1, at most 1) and no exclusive
		// role mask.
		TurnBasedMatchConfig tbmc = TurnBasedMatchConfig.builder().setAutoMatchCriteria(TurnBasedMatchConfig.createAutoMatchCriteria(1, 1, 0)).build();
		Games.TurnBasedMultiplayer.createMatch(mGoogleApiClient, tbmc).setResultCallback(new ResultCallback<TurnBasedMultiplayer.InitiateMatchResult>() {
			@Override
			public void onResult(TurnBasedMultiplayer.InitiateMatchResult result) {
				TurnBasedMatch match = result.getMatch();
				GameScene oyun = SceneManager.getInstance().getGameScene("0");
				oyun.ActiveGameId = match.getMatchId();
				oyun.ActiveMatch = match;
				oyun.PlayerImages();
				// A match with no data gives a WarTurn with an empty board at counter 0.
				oyun.mTurnData = WarTurn.unpersist(match.getData());
				// With no data this player made the match, so onDoneClicked sends the board from
				// counter 0 to 1. Otherwise this player has joined, and the counter goes from the
				// 1 the creator sent to 2.
				if (match.getData() == null) {
					onDoneClicked(oyun.getWarTable("", 0), oyun);
				} else {
					oyun.setSira(match.getStatus(), true, oyun.mTurnData.turnCounter);
					onDoneClicked(oyun.getWarTable(oyun.mTurnData.data, oyun.mTurnData.turnCounter), oyun);
				}
			}
		});
	}

	/**
	 * Sends the board with the next turn counter to the opponent, or to this player again while he
	 * has every move. With no opponent yet it goes to the auto-match slot.
	 */
	public void onDoneClicked(String data, GameScene oyun) {
		oyun.mTurnData.data = data;
		// The counter is raised before persist, so the bytes sent carry the new value.
		oyun.mTurnData.turnCounter++;
		String benim = oyun.ActiveMatch.getParticipantId(Sabitler.PlayerId);
		String sonraki = null;
		if (oyun.TumHamleHakkiBende) sonraki = benim;
		else for (String id : oyun.ActiveMatch.getParticipantIds()) if (!id.equals(benim)) sonraki = id;
		Games.TurnBasedMultiplayer.takeTurn(mGoogleApiClient, oyun.ActiveGameId, oyun.mTurnData.persist(), sonraki).setResultCallback(durumGuncelle(oyun));
	}

	public void FinishMatch(GameScene oyun) {
		// Ends the match with no new data; the result updates the scene in the same way as a turn
		// does.
		Games.TurnBasedMultiplayer.finishMatch(mGoogleApiClient, oyun.ActiveGameId).setResultCallback(durumGuncelle(oyun));
	}

	/**
	 * The same callback serves both takeTurn and finishMatch; it does not rebuild the board,
	 * because the scene already shows what was sent.
	 */
	private ResultCallback<TurnBasedMultiplayer.UpdateMatchResult> durumGuncelle(final GameScene oyun) {
		return new ResultCallback<TurnBasedMultiplayer.UpdateMatchResult>() {
			@Override
			public void onResult(TurnBasedMultiplayer.UpdateMatchResult result) {
				oyunGuncelle(oyun, result.getMatch(), false);
			}
		};
	}

	/**
	 * Turn and status from the match; with tahta the board is rebuilt from the match data first.
	 */
	private void oyunGuncelle(GameScene oyun, TurnBasedMatch match, boolean tahta) {
		// It is this player's turn only when the turn status is exactly MY_TURN.
		boolean sirabende = match.getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN;
		oyun.ActiveMatch = match;
		// The turn is set first, then the board is rebuilt if asked, and only then is the status
		// shown, so OyunDurum sees the finished board.
		oyun.setSira(match.getStatus(), sirabende, oyun.mTurnData.turnCounter);
		if (tahta) oyun.getWarTable(oyun.mTurnData.data, oyun.mTurnData.turnCounter);
		oyun.OyunDurum(match.getStatus(), sirabende, oyun.mTurnData.turnCounter);
	}

	public void CheckGames() {
		if (girisGerekli(this::CheckGames)) return;
		// The match the player picks comes back in onActivityResult under RC_LOOK_AT_MATCHES.
		startActivityForResult(Games.TurnBasedMultiplayer.getInboxIntent(mGoogleApiClient), RC_LOOK_AT_MATCHES);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The base class is called first; other request codes and a cancelled inbox end here.
		if (requestCode != RC_LOOK_AT_MATCHES || resultCode != RESULT_OK) return;
		TurnBasedMatch match = data.getParcelableExtra(Multiplayer.EXTRA_TURN_BASED_MATCH);
		WarTurn tur = WarTurn.unpersist(match.getData());
		GameScene oyun = SceneManager.getInstance().loadGameScene(match, mEngine, tur.data);
		oyun.mTurnData = tur;
		// tahta is true here, because the scene has to show the board stored in the match.
		oyunGuncelle(oyun, match, true);
		// a scene made before the opponent joined learns him here
		oyun.PlayerImages();
		// The scene is shown only after its turn, board and players are set.
		SceneManager.getInstance().setScene(oyun);
	}

	//---------------------------------------------
	// LEADERBOARD
	//---------------------------------------------

	public void SkorEkle(final int puan) {
		// Reads the player's all-time public score and submits that plus puan, so the leaderboard
		// keeps a running total.
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(mGoogleApiClient, LEADERBOARD_ID, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
				.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
					@Override
					public void onResult(Leaderboards.LoadPlayerScoreResult result) {
						// No stored score counts as 0. For example, a stored 10 with puan 5
						// submits 15.
						long skor = result.getScore() == null ? 0 : result.getScore().getRawScore();
						Games.Leaderboards.submitScore(mGoogleApiClient, LEADERBOARD_ID, skor + puan);
					}
				});
	}

	public void onShowLeaderboardsRequested() {
		if (girisGerekli(this::onShowLeaderboardsRequested)) return;
		// The leaderboard screen returns nothing that is used, so RC_UNUSED is passed.
		startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, LEADERBOARD_ID), RC_UNUSED);
	}
}
