/*
 * Tests sign-in from the first menu item. With an account, onConnected fills the player statics;
 * when hesap is given nulls, those statics stay empty and the warning dialog from
 * onConnectionFailed is showing.
 */
package com.lanronix.warofarmy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GirisTest extends OyunTesti {
	@Test
	public void menudenGirisOyuncuyuDoldurur() {
		hesap("ali@ornek.com", "file:///ikon.png");
		menu(0);
		assertEquals("ali@ornek.com", Sabitler.BenimAdim);
		assertEquals("file:///ikon.png", Sabitler.BenimIco);
		// The player id is only checked to be non-empty and shorter than 30 characters, not
		// compared with a fixed value.
		assertTrue(Sabitler.PlayerId.length() > 0 && Sabitler.PlayerId.length() < 30);
	}

	@Test
	public void hesapYoksaHicbirSeyYazilmazVeSoylenir() {
		hesap(null, null);
		menu(0);
		assertEquals("", Sabitler.PlayerId);
		assertEquals("", Sabitler.BenimAdim);
		Dialog uyari = ShadowDialog.getLatestDialog();
		assertEquals("UYARI", ((TextView) uyari.findViewById(R.id.txtinputBaslik)).getText().toString());
		assertTrue(uyari.isShowing());
	}
}
