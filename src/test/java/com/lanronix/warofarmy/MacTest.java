/*
 * Tests turn-based matches from start to end: creating and joining a quick match, signing in
 * before a match, opening from the inbox, moving, combat, a win, a draw, and one side having no
 * movable pieces. The expected counters follow MainActivity.onDoneClicked: the creator sends 1,
 * the player who joins sends 2, and each completed turn adds 1. A board cell holding 10 is empty,
 * as hareketlileriKaldir shows.
 */
package com.lanronix.warofarmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.lanronix.manager.ResourcesManager;

import org.andengine.entity.text.Text;
import org.junit.Test;

public class MacTest extends OyunTesti {
	@Test
	public void hizliMacBekleyenYaratirYaDaKatilir() {
		oyuncu("ali@ornek.com");
		GameScene ali = oyna();
		// The creator's first turn raises the counter from 0 to 1, and the match waits for
		// auto-matching.
		assertEquals(TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING, ali.ActiveMatch.getStatus());
		assertEquals(1, ali.mTurnData.turnCounter);
		assertEquals("Rakip atanması bekleniyor..", durum(ali));
		geri();
		oyuncu("veli@ornek.com");
		GameScene veli = oyna();
		// The second player joins the same match and raises the creator's 1 to 2.
		assertEquals(ali.ActiveGameId, veli.ActiveGameId);
		assertEquals(TurnBasedMatch.MATCH_STATUS_ACTIVE, veli.ActiveMatch.getStatus());
		assertEquals(2, veli.mTurnData.turnCounter);
		// ali's flag, placed at (0,5), stands mirrored in veli's rows 0..4 as an unknown piece
		assertEquals(0, veli.wartable[8][3].getTasno());
		assertTrue(veli.wartable[8][3].Rakip());
		// Compared by identity, which works because ResourcesManager builds the regions only once.
		assertSame(ResourcesManager.getInstance().r[9], veli.wartable[8][3].tas.getTextureRegion());
		assertEquals(0, veli.wartable[0][5].getTasno());
		assertFalse(veli.wartable[0][5].Rakip());
		assertEquals("Sıra Rakipte", durum(veli));
	}

	@Test
	public void eksikYerlestirmeUyarirGirisYoksaOnceGiris() {
		hesap("ali@ornek.com", null);
		GameScene oyun = yerlestirme();
		oyun.PlayGame.setVisible(true);
		tikla(oyun.PlayGame);
		// An incomplete layout gives a warning, and no match is made, so the id stays at "-1".
		assertEquals("UYARI", dialogBaslik());
		assertEquals("-1", oyun.ActiveGameId);
		doldur(oyun);
		// With the layout complete, the click first signs in, and the stored request then creates
		// the match.
		tikla(oyun.PlayGame);
		ilerle(100);
		assertEquals("ali@ornek.com", Sabitler.BenimAdim);
		assertEquals(TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING, oyun.ActiveMatch.getStatus());
	}

	@Test
	public void gelenKutusundanMacAcilir() {
		GameScene ali = macKur();
		assertEquals(2, ali.mTurnData.turnCounter);
		assertEquals("Sira Sizde", durum(ali));
		assertEquals("veli@ornek.com", ((Text) ali.playerRec.getChildByIndex(0)).getText());
		assertEquals("ali@ornek.com", ((Text) ali.butonlarRec.getChildByIndex(0)).getText());
		// A legal move ends the turn; later tests expect it to show mirrored on the other side.
		hamle(ali, 7, 5, 8, 4);
		geri();
		oyuncu("veli@ornek.com");
		GameScene veli = ac(ali.ActiveGameId);
		assertEquals("Sira Sizde", durum(veli));
		// ali's move from (7,5) to (8,4), as veli sees it
		assertTrue(veli.IlkKonum.isVisible() && veli.SonKonum.isVisible());
		// Moves show mirrored for the opponent: (x,y) becomes (8−x, 8−y), so (7,5) becomes (1,3)
		// and (8,4) becomes (0,4).
		assertEquals(veli.wartable[1][3].tas.getX(), veli.IlkKonum.getX(), 0);
		assertEquals(veli.wartable[0][4].tas.getY(), veli.SonKonum.getY(), 0);
		assertEquals(5, veli.wartable[0][4].getTasno());
	}

	@Test
	public void hamleVeSiraRakibe() {
		GameScene ali = macKur();
		// Both of these moves are refused, so the pieces and the counter stay as they were.
		hamle(ali, 6, 6, 6, 4);
		hamle(ali, 0, 5, 0, 4);
		assertEquals(6, ali.wartable[6][6].getTasno());
		assertEquals(0, ali.wartable[0][5].getTasno());
		assertEquals(2, ali.mTurnData.turnCounter);
		hamle(ali, 7, 5, 8, 4);
		assertEquals(5, ali.wartable[8][4].getTasno());
		assertEquals(10, ali.wartable[7][5].getTasno());
		// Only the accepted move raises the counter, from 2 to 3, and hands the turn over.
		assertEquals(3, ali.mTurnData.turnCounter);
		assertEquals(TurnBasedMatch.MATCH_TURN_STATUS_THEIR_TURN, ali.ActiveMatch.getTurnStatus());
		assertEquals("Sıra Rakipte", durum(ali));
		// While it is the opponent's turn, a move leaves the board and the counter unchanged.
		hamle(ali, 8, 4, 7, 4);
		assertEquals(5, ali.wartable[8][4].getTasno());
		assertEquals(3, ali.mTurnData.turnCounter);
	}

	@Test
	public void yenilenSaldiranGider() {
		GameScene ali = macKur();
		// a sergeant beside veli's general loses; veli's turn
		ali.wartable[7][4].setTas(5, 90, false);
		hamle(ali, 7, 4, 7, 3);
		// The losing attacker's cell is emptied, and the defender stays in place as the opponent's
		// piece.
		assertEquals(10, ali.wartable[7][4].getTasno());
		assertEquals(1, ali.wartable[7][3].getTasno());
		assertTrue(ali.wartable[7][3].Rakip());
	}

	@Test
	public void bayrakDusunceKazanirRakipSonucuGorur() {
		GameScene ali = macKur();
		String macId = ali.ActiveGameId;
		hamle(ali, 7, 5, 8, 4);
		geri();
		oyuncu("veli@ornek.com");
		hamle(ac(macId), 1, 5, 1, 4);
		geri();
		oyuncu("ali@ornek.com");
		ali = ac(macId);
		hamle(ali, 8, 4, 8, 3);
		assertEquals("Ben Kazandım..", sonuc(ali));
		assertEquals(TurnBasedMatch.MATCH_STATUS_COMPLETE, ali.ActiveMatch.getStatus());
		// A win gives the winner 10 points; later in this test the loser reads 0.
		assertEquals(10, skor());
		geri();
		oyuncu("veli@ornek.com");
		GameScene veli = ac(macId);
		assertEquals("Oyun Tamamlandı..", durum(veli));
		assertEquals("Rakip Kazandı..", sonuc(veli));
		assertEquals(0, skor());
	}

	/** Takes every movable piece of both sides off the board, but the one at (kx,ky). */
	private static void hareketlileriKaldir(GameScene oyun, int kx, int ky) {
		for (int x = 0; x < 9; x++) {
			for (int y = 0; y < 9; y++) {
				int tas = oyun.wartable[x][y].getTasno();
				if (tas > 0 && tas < 8 && !(x == kx && y == ky)) oyun.wartable[x][y].setTas(10, true);
			}
		}
	}

	@Test
	public void hareketliTasKalmayincaBerabere() {
		GameScene ali = macKur();
		hareketlileriKaldir(ali, -1, -1);
		// the last sergeant attacks a mine that beats him: both go
		ali.wartable[6][2].setTas(5, 90, false);
		hamle(ali, 6, 2, 6, 1);
		assertEquals(10, ali.wartable[6][1].getTasno());
		assertEquals(10, ali.wartable[6][2].getTasno());
		assertEquals("Berabere Bitti", sonuc(ali));
		assertEquals(TurnBasedMatch.MATCH_STATUS_COMPLETE, ali.ActiveMatch.getStatus());
		// A draw gives 5 points.
		assertEquals(5, skor());
	}

	@Test
	public void rakibinHareketliTasiKalmayincaSiraBendeKalir() {
		GameScene ali = macKur();
		hareketlileriKaldir(ali, 7, 5);
		hamle(ali, 7, 5, 8, 4);
		// The opponent has no movable piece, so the turn comes back to this player at counter 3.
		assertEquals(3, ali.mTurnData.turnCounter);
		assertEquals(TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN, ali.ActiveMatch.getTurnStatus());
		assertEquals("Tüm Hamle Hakkı Bende", durum(ali));
		hamle(ali, 8, 4, 8, 3);
		// The next move raises the counter to 4 and takes the flag, which wins the match.
		assertEquals(4, ali.mTurnData.turnCounter);
		assertEquals("Ben Kazandım..", sonuc(ali));
	}
}
