/*
 * An abstract Robolectric base for game tests: before each test it empties the process-wide state
 * of the Play Games classes, SceneManager and Sabitler, starts MainActivity, and lets its delayed
 * work run. Its helpers turn camera points into touches on the activity's view, and each touch is
 * followed by idling the main looper so the engine and any posted callbacks act on it. oyuncu
 * swaps both the single Google account and SceneManager's game list, so two players share one
 * process and one in-memory match store as if on two devices; macKur chains these steps into a
 * two-player match.
 */
package com.lanronix.warofarmy;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.lanronix.manager.SceneManager;

import java.lang.reflect.Field;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the launcher activity and plays it as a person would: touches on its view, in the
 * camera's 768x1280 coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OyunTesti {
	protected MainActivity activity;
	/**
	 * Maps each account name to a copy of that player's SceneManager game list; simdiki is the
	 * account now in use, or null before the first oyuncu call.
	 */
	private final HashMap<String, ArrayList<GameScene>> cihazlar = new HashMap<String, ArrayList<GameScene>>();
	private String simdiki;

	@Before
	public void baslat() throws Exception {
		// the process keeps these between tests, as a device and Play Games keep them between starts
		Field maclar = TurnBasedMultiplayer.class.getDeclaredField("sMatches");
		// The field is reached by reflection and cleared in place, so the list object itself stays
		// the same.
		maclar.setAccessible(true);
		((ArrayList<?>) maclar.get(null)).clear();
		Field skorlar = Leaderboards.class.getDeclaredField("sScores");
		skorlar.setAccessible(true);
		((HashMap<?, ?>) skorlar.get(null)).clear();
		SceneManager.getInstance().Oyunlar.clear();
		Sabitler.PlayerId = "";
		Sabitler.BenimAdim = "";
		Sabitler.BenimIco = "";
		// SatinAlmaTest expects a purchase to turn this to false, so each test must start with it
		// true.
		Sabitler.ReklamVar = true;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs main-looper tasks that were posted with delays of up to 2.5 seconds, so a test
		// begins on a settled screen.
		ilerle(2500);
	}

	protected void ilerle(long ms) {
		// Moves Robolectric's clock forward and runs every task that falls due, including the
		// callbacks that the Play stubs post to the main looper.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected Scene sahne() {
		return activity.getEngine().getScene();
	}

	protected void dokun(int action, float x, float y) {
		View v = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		// Scales camera units to view pixels; with a 384x640 view, the camera point (400, 600)
		// becomes the touch (200, 300).
		MotionEvent e = MotionEvent.obtain(t, t, action, x * v.getWidth() / 768f, y * v.getHeight() / 1280f, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
		// Gives the engine time to handle the touch before the next one arrives.
		ilerle(20);
	}

	protected void tikla(Entity e) {
		// The centre of the entity in scene coordinates, which dokun then takes as camera
		// coordinates.
		float[] m = e.convertLocalToSceneCoordinates(e.getWidth() / 2, e.getHeight() / 2);
		dokun(MotionEvent.ACTION_DOWN, m[0], m[1]);
		dokun(MotionEvent.ACTION_UP, m[0], m[1]);
	}

	protected void menu(int i) {
		// Index i selects a child of the menu's child scene; yerlestirme uses 1 and ac uses 2.
		tikla(sahne().getChildScene().getChildByIndex(i));
		ilerle(300);
	}

	protected GameScene yerlestirme() {
		menu(1);
		// The cast throws if the tap did not switch the engine to a GameScene.
		return (GameScene) sahne();
	}

	protected static String durum(GameScene oyun) {
		return ((Text) oyun.getChildByIndex(0)).getText().toString();
	}

	/** Drags from the middle of one piece to the middle of another. */
	protected void surukle(GameScene.TasObje kaynak, GameScene.TasObje hedef) {
		// The +50 offset aims at the middle of a piece that is 100 units on a side.
		float x = kaynak.tas.getX() + 50, y = kaynak.tas.getY() + 50;
		float hx = hedef.tas.getX() + 50, hy = hedef.tas.getY() + 50;
		dokun(MotionEvent.ACTION_DOWN, x, y);
		// A single move straight to the target, then the release there.
		dokun(MotionEvent.ACTION_MOVE, hx, hy);
		dokun(MotionEvent.ACTION_UP, hx, hy);
	}

	/** Drags what is left in the park to the free own cells, row by row. */
	protected void doldur(GameScene oyun) {
		// k runs over the nine park slots, and the innermost loop stops as soon as slot k is
		// empty.
		for (int k = 0; k < 9; k++) {
			for (int y = 5; y < 9; y++) {
				for (int x = 0; x < 9 && oyun.parkmap[k].getAdet() > 0; x++) {
					// x+y between 4 and 12 bounds the board's shape, and tasno 10 marks an empty
					// cell; in row 5, columns 0 to 7 qualify, and in row 8 only columns 0 to 4.
					if (x + y >= 4 && x + y <= 12 && oyun.wartable[x][y].getTasno() == 10) surukle(oyun.parkmap[k], oyun.wartable[x][y]);
				}
			}
		}
	}

	protected Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	protected String dialogBaslik() {
		return ((TextView) dialog().findViewById(R.id.txtinputBaslik)).getText().toString();
	}

	/** Types into the latest dialog's box, if it shows one, and presses OK. */
	protected void tamam(String yazi) {
		// null skips typing, for dialogs that have no input box.
		if (yazi != null) ((EditText) dialog().findViewById(R.id.edtinput)).setText(yazi);
		dialog().findViewById(R.id.btninputok).performClick();
		ilerle(50);
	}

	/** The device changes hands: the other player's Google account and scenes, then his sign-in. */
	protected void oyuncu(String ad) {
		ArrayList<GameScene> oyunlar = SceneManager.getInstance().Oyunlar;
		// The list is cleared and refilled in place, so SceneManager keeps the same object; only a
		// copy is stored away.
		if (simdiki != null) cihazlar.put(simdiki, new ArrayList<GameScene>(oyunlar));
		oyunlar.clear();
		if (cihazlar.containsKey(ad)) oyunlar.addAll(cihazlar.get(ad));
		simdiki = ad;
		// Leaves this account as the only one on the device, so the client's connect signs in as
		// this player.
		hesap(ad, null);
		// The 50 ms idle that follows lets the posted onConnected run.
		activity.SignIn();
		ilerle(50);
	}

	/** A full army placed and Play pressed. */
	protected GameScene oyna() {
		GameScene oyun = yerlestirme();
		doldur(oyun);
		tikla(oyun.PlayGame);
		ilerle(100);
		return oyun;
	}

	protected void geri() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ilerle(300);
	}

	/** From the menu, the match picked in the Play Games inbox. */
	protected GameScene ac(String macId) {
		menu(2);
		// menu(2) starts the inbox for a result; the result is delivered only for the match with
		// this id, and if no match has it, nothing is delivered.
		Intent gelen = shadowOf(activity).getNextStartedActivityForResult().intent;
		for (TurnBasedMatch mac : gelen.<TurnBasedMatch>getParcelableArrayListExtra(TurnBasedMultiplayer.EXTRA_MATCHES)) {
			if (mac.getMatchId().equals(macId)) shadowOf(activity).receiveResult(gelen, Activity.RESULT_OK, new Intent().putExtra(Multiplayer.EXTRA_TURN_BASED_MATCH, mac));
		}
		ilerle(100);
		return (GameScene) sahne();
	}

	/** ali creates, veli joins, and ali opens the match on his first move. */
	protected GameScene macKur() {
		oyuncu("ali@ornek.com");
		String macId = oyna().ActiveGameId;
		geri();
		oyuncu("veli@ornek.com");
		oyna();
		geri();
		oyuncu("ali@ornek.com");
		return ac(macId);
	}

	protected void hamle(GameScene oyun, int x, int y, int hx, int hy) {
		// Down on one cell and up on another with no move in between, unlike the drag that surukle
		// makes.
		dokun(MotionEvent.ACTION_DOWN, oyun.wartable[x][y].tas.getX() + 50, oyun.wartable[x][y].tas.getY() + 50);
		dokun(MotionEvent.ACTION_UP, oyun.wartable[hx][hy].tas.getX() + 50, oyun.wartable[hx][hy].tas.getY() + 50);
		ilerle(100);
	}

	protected static String sonuc(GameScene oyun) {
		// The result text is the scene's last child.
		return ((Text) oyun.getChildByIndex(oyun.getChildCount() - 1)).getText().toString();
	}

	/** The signed-in player's score on the game's leaderboard, as Play Games keeps it. */
	protected long skor() {
		// The activity is passed as both listeners, so its own connection callbacks also run when
		// the posted callback is handled.
		GoogleApiClient istemci = new GoogleApiClient.Builder(activity, activity, activity).build();
		istemci.connect();
		// The score stays -1 if the callback does not arrive within the idle, and is 0 when the
		// player has no score.
		final long[] skor = {-1};
		// connect sets the player before it returns, so this lookup works straight away, while the
		// result itself arrives only during the idle.
		Games.Leaderboards.loadCurrentPlayerLeaderboardScore(istemci, MainActivity.LEADERBOARD_ID, LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
				.setResultCallback(r -> skor[0] = r.getScore() == null ? 0 : r.getScore().getRawScore());
		ilerle(50);
		return skor[0];
	}

	protected void hesap(String ad, String ikon) {
		AccountManager am = AccountManager.get(activity);
		// Clearing first leaves at most one account; with ad null there is none, and connecting
		// fails with SIGN_IN_REQUIRED.
		shadowOf(am).removeAllAccounts();
		if (ad == null) return;
		Account hesap = new Account(ad, "com.google");
		shadowOf(am).addAccount(hesap);
		// The Play client reads this user data as the player's icon address.
		if (ikon != null) am.setUserData(hesap, "icon_url", ikon);
	}
}
