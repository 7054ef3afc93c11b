/*
 * Tests play inside a match: the guess menu on opponent pieces and how guesses are kept in the
 * match data, the back key returning to the menu with ads, the surrender animation, and
 * leaderboard totals.
 */
package com.lanronix.warofarmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.lanronix.manager.ResourcesManager;
import com.lanronix.manager.SceneManager;

import org.andengine.entity.Entity;
import org.junit.Test;

public class OyunIciTest extends OyunTesti {
	private void dokun(int action, Entity e) {
		// Touches the centre of the entity, converted to scene coordinates.
		float[] m = e.convertLocalToSceneCoordinates(e.getWidth() / 2, e.getHeight() / 2);
		dokun(action, m[0], m[1]);
	}

	/**
	 * Drains every started activity, so calling it once before an action clears older starts; it
	 * returns whether any of them was the ads activity.
	 */
	private boolean reklamGosterildi() {
		boolean reklam = false;
		for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
			reklam |= i.getComponent() != null && i.getComponent().getClassName().equals("com.google.android.gms.ads.AdActivity");
		}
		return reklam;
	}

	@Test
	public void tahminTasinHerHucresindeGorunurVeSaklanir() {
		GameScene ali = macKur();
		// veli's general, mirrored to (7,3)
		dokun(MotionEvent.ACTION_DOWN, ali.wartable[7][3].tas);
		// The guess menu carries tag 1453, and each item carries 1453 plus the piece number it
		// guesses, so picking item 4 shows r[4].
		Entity menu = (Entity) ali.getChildByTag(1453);
		dokun(MotionEvent.ACTION_MOVE, (Entity) menu.getChildByTag(1453 + 4));
		dokun(MotionEvent.ACTION_UP, (Entity) menu.getChildByTag(1453 + 4));
		assertNull(ali.getChildByTag(1453));
		assertSame(ResourcesManager.getInstance().r[4], ali.wartable[7][3].tas.getTextureRegion());
		// a changed guess replaces the first
		dokun(MotionEvent.ACTION_DOWN, ali.wartable[7][3].tas);
		menu = (Entity) ali.getChildByTag(1453);
		dokun(MotionEvent.ACTION_MOVE, (Entity) menu.getChildByTag(1453 + 6));
		dokun(MotionEvent.ACTION_UP, (Entity) menu.getChildByTag(1453 + 6));
		assertSame(ResourcesManager.getInstance().r[6], ali.wartable[7][3].tas.getTextureRegion());
		// released outside the menu: it closes, nothing changes
		dokun(MotionEvent.ACTION_DOWN, ali.wartable[8][3].tas);
		// (760,1270) is the bottom-right corner of the 768x1280 camera, which is outside the menu.
		dokun(MotionEvent.ACTION_UP, 760, 1270);
		assertNull(ali.getChildByTag(1453));
		assertSame(ResourcesManager.getInstance().r[9], ali.wartable[8][3].tas.getTextureRegion());

		geri();
		// Clearing Oyunlar forces a new scene, so a guess that survives must come from the match
		// data.
		SceneManager.getInstance().Oyunlar.clear();
		GameScene yeni = ac(ali.ActiveGameId);
		assertTrue(yeni != ali);
		assertSame(ResourcesManager.getInstance().r[6], yeni.wartable[7][3].tas.getTextureRegion());
	}

	@Test
	public void geriTusuMenuyeReklamlaDoner() {
		String macId = macKur().ActiveGameId;
		geri();
		SceneManager.getInstance().Oyunlar.clear();
		ac(macId);
		final int[] banner = {0};
		activity.adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				banner[0]++;
			}
		});
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Back passes through the loading scene before the menu appears.
		assertEquals(SceneManager.SceneType.SCENE_LOADING, SceneManager.getInstance().getCurrentSceneType());
		ilerle(300);
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		// Exactly one banner loads, and the interstitial activity is started.
		assertEquals(1, banner[0]);
		assertTrue(reklamGosterildi());

		// ads off: no interstitial, no banner
		Sabitler.ReklamVar = false;
		SceneManager.getInstance().Oyunlar.clear();
		ac(macId);
		// Clears the starts left from opening the match, so only what back starts gets checked.
		reklamGosterildi();
		geri();
		assertFalse(reklamGosterildi());
		// requestNewBanner hides the banner when ads are off.
		assertEquals(View.GONE, activity.adView.getVisibility());
	}

	@Test
	public void pesEtHucreleriTekTekDondurur() throws Exception {
		GameScene ali = macKur();
		ilerle(1000);
		tikla(ali.CancelGame);
		boolean hepsi = false;
		// Polls every 20 ms for up to 250 rounds, about five seconds, until every cell in
		// Sabitler.Dairesel has a running modifier.
		for (int i = 0; i < 250 && !hepsi; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			hepsi = true;
			for (Sabitler.xy h : Sabitler.Dairesel) hepsi &= ali.wartable[h.x][h.y].tas.getEntityModifierCount() > 0;
		}
		assertTrue(hepsi);
		ilerle(20);
		// Twenty milliseconds later each of those pieces has shrunk below 0.88 scale.
		for (Sabitler.xy h : Sabitler.Dairesel) assertTrue(ali.wartable[h.x][h.y].tas.getScaleX() < 0.88f);
		// The surrender animation alone neither ends the match nor sends a turn.
		assertEquals(TurnBasedMatch.MATCH_STATUS_ACTIVE, ali.ActiveMatch.getStatus());
		assertEquals(2, ali.mTurnData.turnCounter);
	}

	@Test
	public void skorTablosuEklenenSkorlarla() {
		oyuncu("ali@ornek.com");
		activity.SkorEkle(10);
		ilerle(50);
		activity.SkorEkle(5);
		ilerle(50);
		// The second call adds onto the stored 10, giving 15.
		assertEquals(15, skor());
		// The fourth menu item opens the leaderboard screen for LEADERBOARD_ID.
		menu(3);
		Intent tablo = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Leaderboards.ACTION_LEADERBOARD, tablo.getAction());
		assertEquals(MainActivity.LEADERBOARD_ID, tablo.getStringExtra(Leaderboards.EXTRA_LEADERBOARD_ID));
	}
}
