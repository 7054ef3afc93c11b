package com.lanronix.warofarmy;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanronix.manager.SceneManager;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the launcher activity and plays it as a person would: touches on its view, in the
 * camera's 768x1280 coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class OyunTesti {
	protected MainActivity activity;

	@Before
	public void baslat() {
		// the process keeps these between tests, as a device keeps them between starts
		SceneManager.getInstance().Oyunlar.clear();
		Sabitler.PlayerId = "";
		Sabitler.BenimAdim = "";
		Sabitler.BenimIco = "";
		Sabitler.ReklamVar = true;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ilerle(2500);
	}

	protected void ilerle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected Scene sahne() {
		return activity.getEngine().getScene();
	}

	protected void dokun(int action, float x, float y) {
		View v = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(t, t, action, x * v.getWidth() / 768f, y * v.getHeight() / 1280f, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
		ilerle(20);
	}

	protected void tikla(Entity e) {
		float[] m = e.convertLocalToSceneCoordinates(e.getWidth() / 2, e.getHeight() / 2);
		dokun(MotionEvent.ACTION_DOWN, m[0], m[1]);
		dokun(MotionEvent.ACTION_UP, m[0], m[1]);
	}

	protected void menu(int i) {
		tikla(sahne().getChildScene().getChildByIndex(i));
		ilerle(300);
	}

	protected GameScene yerlestirme() {
		menu(1);
		return (GameScene) sahne();
	}

	protected static String durum(GameScene oyun) {
		return ((Text) oyun.getChildByIndex(0)).getText().toString();
	}

	/** Drags from the middle of one piece to the middle of another. */
	protected void surukle(GameScene.TasObje kaynak, GameScene.TasObje hedef) {
		float x = kaynak.tas.getX() + 50, y = kaynak.tas.getY() + 50;
		float hx = hedef.tas.getX() + 50, hy = hedef.tas.getY() + 50;
		dokun(MotionEvent.ACTION_DOWN, x, y);
		dokun(MotionEvent.ACTION_MOVE, hx, hy);
		dokun(MotionEvent.ACTION_UP, hx, hy);
	}

	protected void hesap(String ad, String ikon) {
		AccountManager am = AccountManager.get(activity);
		shadowOf(am).removeAllAccounts();
		if (ad == null) return;
		Account hesap = new Account(ad, "com.google");
		shadowOf(am).addAccount(hesap);
		if (ikon != null) am.setUserData(hesap, "icon_url", ikon);
	}
}
