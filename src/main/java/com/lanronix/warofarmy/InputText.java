/*
 * Shows Android dialogs over the game for a message, a single text entry and a list of saved
 * tables, using the title, message and starting value given to the constructor. Each show method
 * posts its work to the activity's UI thread, so it may be called from the engine's update thread
 * and returns before the dialog appears. Results go back through a Sabitler.PromptRunnable: the
 * dialog sets its flag and text with setValue, then calls run. The table list instead reads rows
 * from MySQLiteHelper and loads a tapped row into the given GameScene.
 */
package com.lanronix.warofarmy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanronix.helpers.ArrayAdapters;
import com.lanronix.helpers.MySQLiteHelper;

import java.util.ArrayList;

import org.andengine.ui.activity.BaseGameActivity;

public class InputText  {
	private final String mMessage;
	private final String mTitle;
	private String mValue;
	private String mYerlesim;
	private boolean mIsPassword;
	private BaseGameActivity mContext;
	
	/**
	 * Baslik becomes the dialog title, Aciklama the message line and Deger the text placed in the
	 * entry field.
	 */
	public InputText(String Baslik, String Aciklama, String Deger, BaseGameActivity context) {
		mMessage = Aciklama;
		mTitle = Baslik;
		mValue = Deger;
		mContext = context;
	}
	
	
	public String getText() {
		return mValue;
	}
	
	public boolean isPassword() {
		return mIsPassword;
	}
	
	public void setPassword(boolean password) {
		mIsPassword=password;
	}
	
	public void setText(String text) {
		mValue=text;
		if (isPassword()) {
			if (text.length()>0) {
				// "%0Nd", with N the text length, formats 0 as N zeros, and each zero then becomes
				// an asterisk: "abc" gives "000", then "***".
				String mask = String.format("%0"+text.length()+"d", 0);
				mask = mask.replace("0", "*");
			}
		}
	}
	
	public void showTableList(final GameScene oyun) {
		// Dialogs must be built on the UI thread, hence runOnUiThread.
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final Dialog dialog = new Dialog(mContext,R.style.CustomDialogTheme);
				dialog.setContentView(R.layout.lytablelist);

				Window window = dialog.getWindow();
				window.setDimAmount(0.2f);
				window.setGravity(Gravity.BOTTOM);
				
				DisplayMetrics displaymetrics = new DisplayMetrics();
				mContext.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				// Half the screen height less a share scaled from 172 on a 1280 px screen: at 1280
				// px high this is 640 - 172 = 468 px. The width is 90%, so 648 px on a 720 px wide
				// screen.
				int pos=Math.round(displaymetrics.heightPixels/2 - displaymetrics.heightPixels * 172.0f / 1280.0f);
				int w = (int) Math.round(0.9*displaymetrics.widthPixels);
				window.setLayout(w, pos);
                final ListView lstTable = (ListView) dialog.findViewById(R.id.lstTableList);

                final ArrayList<Sabitler.WarTableType> tableListesi = new ArrayList<Sabitler.WarTableType>();
                final ArrayAdapters.Table_list_array_adapter adapter1 = new ArrayAdapters.Table_list_array_adapter(mContext, R.layout.lytablelist, tableListesi);
                // The adapter wraps tableListesi itself, so filling the list after binding and
                // calling notifyDataSetChanged shows the rows. The database is closed once they
                // are copied.
                lstTable.setAdapter(adapter1);
                MySQLiteHelper db=new MySQLiteHelper(mContext);
                tableListesi.addAll(db.getWarTableList());
                adapter1.notifyDataSetChanged();
                db.close();
                
                lstTable.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// getChildAt counts only visible rows, so the adapter position is shifted
						// by the first visible one to reach the tapped row's view, whose
						// txtKayitAdi tag holds its WarTableType.
						int lp = position - lstTable.getFirstVisiblePosition();
						View v=parent.getChildAt(lp);
						TextView tv=(TextView)(v.findViewById(R.id.txtKayitAdi));
						Sabitler.WarTableType ta=(Sabitler.WarTableType)(tv.getTag());
						// Passes the row's TableData to the game scene; the dialog stays open.
						oyun.getInstance().YerlestirmeYukle(ta.TableData);
					}
                });

                lstTable.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long arg3) {

                        int lp = position - lstTable.getFirstVisiblePosition();

                        View v = parent.getChildAt(lp);
                        TextView tv = (TextView) (v.findViewById(R.id.txtKayitAdi));
                        Sabitler.WarTableType ta = (Sabitler.WarTableType) (tv.getTag());
                        // Marks the row expanded and redraws the list. Returning true consumes the
                        // long click, so no item click follows on release.
                        ta.expand = true;
                        adapter1.notifyDataSetChanged();

                        return true;

                    }
                });

				dialog.show();
			}	
		});
	}
	
	/**
	 * Message-only dialog: the entry field is hidden, leaving the title, message and OK. OK calls
	 * setValue(true), and cancelling by the back key or a touch outside calls setValue(false). In
	 * both cases the dialog is dismissed before run, and the text value is left unchanged.
	 */
	public void showMessage(final Sabitler.PromptRunnable postrun) {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final Dialog dialog = new Dialog(mContext,R.style.CustomDialogTheme);
				LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View v = vi.inflate(R.layout.lyeditinput, null,false);
				v.setBackgroundResource(R.drawable.red_background);
				dialog.setContentView(v);
				Window window = dialog.getWindow();
				window.setDimAmount(0.3f);
				window.setGravity(Gravity.CENTER);
				final EditText edt;
				edt = (EditText)dialog.getWindow().findViewById(R.id.edtinput);
				edt.setVisibility(View.GONE);
				TextView txtdefbaslik = (TextView)dialog.getWindow().findViewById(R.id.txtinputBaslik);
				TextView txtedtbaslik = (TextView)dialog.getWindow().findViewById(R.id.txtinputedtBaslik);
				Button btnok = (Button)dialog.getWindow().findViewById(R.id.btninputok);
				txtedtbaslik.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
				// The message line takes the title's alignment and a 15 sp size.
				txtedtbaslik.setGravity(txtdefbaslik.getGravity());
				
				txtdefbaslik.setText(mTitle);
				txtedtbaslik.setText(mMessage);
				btnok.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						postrun.setValue(true);
						postrun.run();
					}
				});
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						dialog.dismiss();
						postrun.setValue(false);
						postrun.run();
					}
				});
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			}	
		});
	}

	
	public void showTextInput(final Sabitler.PromptRunnable postrun) {
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				final Dialog dialog = new Dialog(mContext,R.style.CustomDialogTheme);
				dialog.setContentView(R.layout.lyeditinput);
				Window window = dialog.getWindow();
				window.setDimAmount(0.2f);
				window.setGravity(Gravity.CENTER);
				DisplayMetrics displaymetrics = new DisplayMetrics();
				mContext.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				// 165 dp turned into pixels: at density 2.0 the dialog is 330 px high, and it is
				// 90% of the screen wide.
				int h = (int) (165 * displaymetrics.density);
				int w = (int) Math.round(0.9*displaymetrics.widthPixels);
				window.setLayout(w, h);
				final EditText edt;
				edt = (EditText)dialog.getWindow().findViewById(R.id.edtinput);
				TextView txtdefbaslik = (TextView)dialog.getWindow().findViewById(R.id.txtinputBaslik);
				TextView txtedtbaslik = (TextView)dialog.getWindow().findViewById(R.id.txtinputedtBaslik);
				Button btnok = (Button)dialog.getWindow().findViewById(R.id.btninputok);
				txtdefbaslik.setText(mTitle);
				txtedtbaslik.setText(mMessage);				
				edt.setText(mValue);
				// Focus and the soft keyboard are requested only once the dialog is shown, when
				// the field is attached to a window.
				dialog.setOnShowListener(new DialogInterface.OnShowListener() {
					@Override
					public void onShow(DialogInterface dialog) {
						edt.requestFocus();
						InputMethodManager mgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
						mgr.showSoftInput(edt, InputMethodManager.SHOW_IMPLICIT);
					}
				});
				btnok.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						// OK hands back the edited text with true. Cancel passes only false, so
						// getTextValue keeps its earlier value.
						postrun.setValue(true,edt.getText().toString());
						postrun.run();
					}
				});
				dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						dialog.dismiss();
						postrun.setValue(false);
						postrun.run();
					}
				});
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
			}	
		});
	}


}
