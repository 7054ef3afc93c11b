/*
 * Checks start-up: after the splash, the menu is the current scene and shows its four text items
 * in order. A back press there leaves the same menu open and does not finish the activity, because
 * MainActivity passes back to the scene and consumes the key.
 */
package com.lanronix.warofarmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.KeyEvent;

import com.lanronix.manager.SceneManager;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.text.Text;
import org.junit.Test;

public class BaslangicTest extends OyunTesti {
	@Test
	public void acilisSplashSonraMenu() {
		MenuScene menu = (MenuScene) sahne().getChildScene();
		assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
		String[] adlar = {"Sign In", "Play", "Games", "Leader"};
		for (int i = 0; i < 4; i++) {
			// The label of each menu item is the first child of that item.
			assertEquals(adlar[i], ((Text) menu.getChildByIndex(i).getChildByIndex(0)).getText());
		}
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ilerle(500);
		assertSame(menu, sahne().getChildScene());
		assertEquals(false, activity.isFinishing());
	}
}
