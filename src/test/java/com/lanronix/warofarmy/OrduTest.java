/*
 * Tests the army layout tools in the placement scene: clearing the board, saving with its
 * warnings, loading from the saved list, and renaming and deleting through row buttons that a long
 * press shows. Saved layouts are checked directly through MySQLiteHelper.
 */
package com.lanronix.warofarmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanronix.helpers.MySQLiteHelper;

import java.util.ArrayList;

import org.junit.Test;

public class OrduTest extends OyunTesti {
	/**
	 * Opens and closes the helper on each call, so each check reads what is stored at that moment.
	 */
	private ArrayList<Sabitler.WarTableType> kayitlar() {
		MySQLiteHelper db = new MySQLiteHelper(activity);
		ArrayList<Sabitler.WarTableType> liste = db.getWarTableList();
		db.close();
		return liste;
	}

	@Test
	public void yeniDuzenTahtayiTemizler() {
		GameScene oyun = yerlestirme();
		surukle(oyun.parkmap[5], oyun.wartable[4][6]);
		tikla(oyun.OrduYeni);
		// Clearing the board empties the cell and puts the dragged piece back, bringing the park
		// count at slot 5 back to 6.
		assertEquals(10, oyun.wartable[4][6].getTasno());
		assertEquals(6, oyun.parkmap[5].getAdet());
	}

	@Test
	public void duzenKaydetmeVeUyarilar() {
		GameScene oyun = yerlestirme();
		// not complete: warning, nothing asked
		oyun.OrduKaydet.setVisible(true);
		tikla(oyun.OrduKaydet);
		assertEquals("UYARI", dialogBaslik());
		tamam(null);

		doldur(oyun);
		tikla(oyun.OrduKaydet);
		assertEquals("Ordu Düzeni Kaydet", dialogBaslik());
		// An empty name gives a warning, and after it the save dialog opens again.
		tamam("");
		assertEquals("UYARI", dialogBaslik());
		tamam(null);
		assertEquals("Ordu Düzeni Kaydet", dialogBaslik());
		tamam("Sol kanat");
		assertEquals("Sol kanat", kayitlar().get(0).TableName);
		// The saved board data is 416 characters long.
		assertEquals(26 * 16, kayitlar().get(0).TableData.length());

		tikla(oyun.OrduKaydet);
		// A name that is already used gives a warning, then the save dialog reopens with that name
		// in it, and still only one record exists.
		tamam("Sol kanat");
		assertEquals("UYARI", dialogBaslik());
		tamam(null);
		assertEquals("Sol kanat", ((TextView) dialog().findViewById(R.id.edtinput)).getText().toString());
		assertEquals(1, kayitlar().size());

		// an upgrade starts the layouts afresh
		new MySQLiteHelper(activity).onUpgrade();
		assertEquals(0, kayitlar().size());
	}

	@Test
	public void duzenYukleDuzenleSil() {
		GameScene oyun = yerlestirme();
		doldur(oyun);
		tikla(oyun.OrduKaydet);
		tamam("Birinci");
		int general = oyun.wartable[1][5].getTasno();
		tikla(oyun.OrduYeni);
		tikla(oyun.OrduYukle);
		ListView liste = (ListView) dialog().findViewById(R.id.lstTableList);
		ilerle(100);
		View satir = liste.getChildAt(0);
		assertEquals("Birinci", ((TextView) satir.findViewById(R.id.txtKayitAdi)).getText().toString());
		// A new layout shows 0 games played and 0 won, and its delete button is hidden until a
		// long press.
		assertEquals("0", ((TextView) satir.findViewById(R.id.txtOynanan)).getText().toString());
		assertEquals("0", ((TextView) satir.findViewById(R.id.txtKazanilan)).getText().toString());
		assertEquals(View.GONE, satir.findViewById(R.id.imgOrduDel).getVisibility());

		shadowOf(liste).performItemClick(0);
		// A plain click loads the layout: the piece at (1,5) comes back, and Play becomes visible.
		assertEquals(general, oyun.wartable[1][5].getTasno());
		assertTrue(oyun.PlayGame.isVisible());

		// a long press shows the row's buttons and, once released, loads nothing
		tikla(oyun.OrduYeni);
		float y = satir.getTop() + satir.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		liste.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		// The touch is held for a second so that it counts as a long press.
		ilerle(1000);
		liste.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
		ilerle(100);
		// Releasing after the long press loads nothing, so the cell stays empty.
		assertEquals(10, oyun.wartable[1][5].getTasno());
		satir = liste.getChildAt(0);
		assertEquals(View.VISIBLE, satir.findViewById(R.id.imgOrduEdit).getVisibility());
		satir.findViewById(R.id.imgOrduEdit).performClick();
		ilerle(50);
		assertEquals("Ordu Düzeni Düzenle", dialogBaslik());
		tamam("İkinci");
		assertEquals("İkinci", kayitlar().get(0).TableName);
		ilerle(100);
		// The list row shows the new name after it refreshes.
		assertEquals("İkinci", ((TextView) liste.getChildAt(0).findViewById(R.id.txtKayitAdi)).getText().toString());

		liste.getChildAt(0).findViewById(R.id.imgOrduDel).performClick();
		ilerle(50);
		assertEquals("Ordu Düzeni Silme", dialogBaslik());
		tamam(null);
		ilerle(100);
		// Deleting empties both the list and the stored records.
		assertEquals(0, liste.getAdapter().getCount());
		assertFalse(kayitlar().size() > 0);
	}
}
