/*
 * Checks that a bought item stored by MySQLiteHelper counts only under the ANDROID_ID it was saved
 * with, and that deleting it removes it; saving it also turns ads off through Sabitler.ReklamVar.
 */
package com.lanronix.warofarmy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import com.lanronix.helpers.MySQLiteHelper;

import org.junit.Test;

public class SatinAlmaTest extends OyunTesti {
	@Test
	public void kayitBuCihazdaYediGunGecerli() {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "cihaz1");
		MySQLiteHelper db = new MySQLiteHelper(activity);
		db.setBuyItem("reklamsiz");
		assertFalse(Sabitler.ReklamVar);
		assertTrue(db.getBuyItem("reklamsiz"));
		assertFalse(db.getBuyItem("baska"));

		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "cihaz2");
		assertFalse(db.getBuyItem("reklamsiz"));
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "cihaz1");
		assertTrue(db.getBuyItem("reklamsiz"));

		SQLiteDatabase d = db.getWritableDatabase();
		// Every item row gets this old date, after which the record no longer counts, until it is
		// saved again.
		d.execSQL("update " + MySQLiteHelper.ITEM_TABLO_ADI + " set " + MySQLiteHelper.I_DATE + "=?", new Object[] {"2020-01-01"});
		assertFalse(db.getBuyItem("reklamsiz"));

		db.setBuyItem("reklamsiz");
		assertTrue(db.getBuyItem("reklamsiz"));
		db.deleteBuyItem("reklamsiz");
		assertFalse(db.getBuyItem("reklamsiz"));
		db.close();
	}
}
