/*
 * Drives the army placement screen with real touches. The first test checks drags between park
 * slots and board cells, covering replacement, swapping, returning a piece and refused cells, and
 * checks that Play appears once the army is complete. The second gives the account a local image
 * file as its icon and waits for a new sprite in the button bar.
 */
package com.lanronix.warofarmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.lanronix.manager.ResourcesManager;

import java.io.File;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class YerlestirmeTest extends OyunTesti {
	@Test
	public void parktanTahtayaSurukleme() {
		GameScene oyun = yerlestirme();
		GameScene.TasObje[][] t = oyun.wartable;
		GameScene.TasObje[] park = oyun.parkmap;
		surukle(park[5], t[4][5]);
		assertEquals(5, t[4][5].getTasno());
		// Slot 5 starts with 6 pieces: placing one leaves 5, and it goes back to 6 when piece 1
		// takes that cell.
		assertEquals(5, park[5].getAdet());
		// a piece dropped on an occupied cell sends the old one back
		surukle(park[1], t[4][5]);
		assertEquals(1, t[4][5].getTasno());
		assertEquals(6, park[5].getAdet());
		// Slot 1 held a single piece.
		assertEquals(0, park[1].getAdet());
		// placed onto another own cell: swap
		surukle(park[5], t[3][6]);
		surukle(t[4][5], t[3][6]);
		assertEquals(5, t[4][5].getTasno());
		assertEquals(1, t[3][6].getTasno());
		// placed onto the park: back to its own slot
		surukle(t[3][6], park[7]);
		assertEquals(10, t[3][6].getTasno());
		assertEquals(1, park[1].getAdet());
		// rows 0..4 take nothing
		surukle(park[1], t[4][4]);
		assertEquals(10, t[4][4].getTasno());
		assertEquals(1, park[1].getAdet());
		assertFalse(oyun.PlayGame.isVisible());

		doldur(oyun);
		assertTrue(oyun.PlayGame.isVisible());
		assertTrue(oyun.OrduKaydet.isVisible());
		assertEquals("Başlamak için Play butonuna basınız", durum(oyun));
	}

	@Test
	public void oyuncununIkonuIndirilipCubuktaGosterilir() throws Exception {
		hesap("ali@ornek.com", new File("src/main/assets/gfx/m3.png").toURI().toString());
		menu(0);
		GameScene oyun = yerlestirme();
		Sprite ikon = null;
		// Polls up to 250 times with 20 ms of real sleep each time, about 5 seconds, so work on
		// other threads has time to finish between looper idles.
		for (int i = 0; i < 250 && ikon == null; i++) {
			Thread.sleep(20);
			ilerle(20);
			for (int c = 0; c < oyun.butonlarRec.getChildCount(); c++) {
				Entity e = oyun.butonlarRec.getChildByIndex(c);
				// The icon is the first sprite whose texture is not the one that m[0] uses.
				if (e instanceof Sprite && ((Sprite) e).getTextureRegion().getTexture() != ResourcesManager.getInstance().m[0].getTexture()) ikon = (Sprite) e;
			}
		}
		assertEquals(100, ikon.getWidth(), 0);
		assertNotSame(oyun.BenimImage, ikon);
	}
}
