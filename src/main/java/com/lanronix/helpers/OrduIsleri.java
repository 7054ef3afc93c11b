/*
 * Runs the InputText dialogs that delete or name maps rows, sharing the current row o, its list
 * items and the adapter aa through static fields. _OrduSil confirms, deletes by name, removes o
 * from items and refreshes aa. _OrduKaydet prompts for a name and re-prompts on an empty or
 * duplicate one. It then updates o, writes through setYerlestirme and refreshes aa.
 */
package com.lanronix.helpers;

import android.widget.ArrayAdapter;

import com.lanronix.manager.ResourcesManager;
import com.lanronix.warofarmy.InputText;
import com.lanronix.warofarmy.Sabitler;

import java.util.ArrayList;

public class OrduIsleri {

	public static ArrayAdapter<Sabitler.WarTableType> aa = null;
	public static Sabitler.WarTableType o = null;
	public static ArrayList<Sabitler.WarTableType> items = null;

	/**
	 * Called for new saves, with number 0, so a row or adapter left from an earlier edit is not
	 * changed or refreshed.
	 */
	private static void ClearDegerler() {
		aa = null;
		o = null;
		items = null;
	}

	/**
	 * With orduno 0, setYerlestirme inserts a new row; otherwise it updates that recno.
	 */
	private static void YerlestirmeKaydet(String ordumuzunadi, int orduno,
			String yerlestirme) {
		if (o != null) {
			o.OrduNo = orduno;
			o.TableName = ordumuzunadi;
			o.expand = false;
		}

		MySQLiteHelper db = new MySQLiteHelper(ResourcesManager.getInstance().activity.getApplicationContext());
		db.setYerlestirme(ordumuzunadi, orduno, yerlestirme);
		db.close();
	}

	/**
	 * The row comes from o, so o and items must already be set, as the adapter's delete icon does.
	 */
	public static void _OrduSil(String ORDUADI) {
		InputText iText = new InputText("Ordu Düzeni Silme", "Seçili "
				+ o.TableName + " yerleşim düzeni silinecek!", "",
				ResourcesManager.getInstance().activity);
		iText.showMessage(new Sabitler.PromptRunnable() {
			@Override
			public void run() {
				if (getValue()) {
					MySQLiteHelper db = new MySQLiteHelper(ResourcesManager.getInstance().activity.getApplicationContext());
					db.OrduSil(o.TableName);
					db.close();
					if (o != null) {
						o.expand = false;
						o.silindi = true;
					}
					items.remove(OrduIsleri.o);
					if (aa != null) {
						aa.notifyDataSetChanged();
					}
				}
			}
		});
	}

	public static void _OrduKaydet(String ORDUADI, final int _orduno,
			final String _yerlestirme) {
		if (_orduno == 0) {
			ClearDegerler();
		}
		InputText iText = new InputText(_orduno == 0 ? "Ordu Düzeni Kaydet"
				: "Ordu Düzeni Düzenle", "Ordu Düzeni Adı", ORDUADI,
				ResourcesManager.getInstance().activity);
		iText.showTextInput(new Sabitler.PromptRunnable() {

			@Override
			public void run() {
				if (getValue()) {
					if (getTextValue().equals("")) {
						InputText iText = new InputText("UYARI",
								"Bir ordu düzeni adı belirtiniz!", "",
								ResourcesManager.getInstance().activity);
						iText.showMessage(new Sabitler.PromptRunnable() {

							@Override
							public void run() {
								_OrduKaydet(getTextValue(),
										_orduno, _yerlestirme);
							}
						});
					} else {
						final String _orduadi = getTextValue();
						MySQLiteHelper db = new MySQLiteHelper(ResourcesManager.getInstance().activity.getApplicationContext());
						// The edited row is excluded from the check, so an entry may keep its own
						// name; a clash reopens the prompt with the typed name.
						boolean varmi = db.OrduVarmi(_orduadi, _orduno);
						db.close();
						if (varmi) {
							InputText iText = new InputText(
									"UYARI",
									"Aynı isimde ordu düzeni mevcut! Farklı bir ordu düzeni adı belirtiniz!",
									"", ResourcesManager.getInstance().activity);
							iText.showMessage(new Sabitler.PromptRunnable() {

								@Override
								public void run() {
									_OrduKaydet(_orduadi, _orduno, _yerlestirme);
								}
							});
						} else {
							YerlestirmeKaydet(_orduadi, _orduno, _yerlestirme);
							if (aa != null) {
								aa.notifyDataSetChanged();
							}
						}
					}
				}
			}
		});
	}
}
