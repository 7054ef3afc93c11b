/*
 * Manages the game's SQLite file on external storage, which holds three tables. The dummytas table
 * holds numbered rows per oyunid, and the maps table pairs a name (ack) with map text and match
 * and win counts. The items table records bought items with a date and a crc value. Each data
 * method opens its own handle and closes it before returning. Item names are stored as the
 * upper-cased Sabitler.MD5 result, and the crc mixes in the device ANDROID_ID, which getBuyItem
 * checks together with the stored date.
 */
package com.lanronix.helpers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.lanronix.manager.ResourcesManager;
import com.lanronix.warofarmy.Sabitler;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MySQLiteHelper extends SQLiteOpenHelper {
	public static final String TABLO_ADI = "dummytas";
	public static final String K_RECNO = "recno";
	public static final String K_OYUNID = "oyunid";
	public static final String K_DUMMYNO = "dummyno";
	public static final String K_SIRANO = "sirano";

	public static final String ITEM_TABLO_ADI = "items";
	public static final String I_RECNO = "recno";
	public static final String I_ITEM = "item";
	public static final String I_DATE = "trh";
	public static final String I_CRC = "crc";

	public static final String MAP_TABLO_ADI = "maps";
	public static final String M_RECNO = "recno";
	public static final String M_MAP = "map";
	public static final String M_ACK = "ack";
	public static final String M_MACSAYISI = "macsayi";
	public static final String M_KAZAN = "mackazan";
	public static final String M_OYUNID = "oyunid";

	/**
	 * The name is an absolute path, so the file lives on external storage rather than in the app's
	 * private databases directory.
	 */
	private static final String DATABASE_NAME = Environment
			.getExternalStorageDirectory() + File.separator+"woa_lanronix.db";
	/**
	 * Raising this makes onUpgrade run, which recreates dummytas and maps and keeps items.
	 */
	private static final int DATABASE_VERSION = 1;

	private static final String DATABASE_CREATE = "create table " + TABLO_ADI
			+ "( " + K_RECNO + " integer primary key autoincrement, "
			+ K_OYUNID + " text," + K_DUMMYNO + " integer," + K_SIRANO
			+ " integer);";
	private static final String MAP_DATABASE_CREATE = "create table " + MAP_TABLO_ADI
			+ "( " + M_RECNO + " integer primary key autoincrement, "
			+ M_MAP + " text," + M_ACK + " text," + M_MACSAYISI
			+ " integer,"+M_KAZAN+" integer);";
	private static final String ITEM_LIST_CREATE = "create table " + ITEM_TABLO_ADI
			+ "( " + I_RECNO + " integer primary key autoincrement, "
			+ I_ITEM + " text," + I_DATE + " text," + I_CRC
			+ " text);";

	public MySQLiteHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL(DATABASE_CREATE);
		database.execSQL(MAP_DATABASE_CREATE);
		database.execSQL(ITEM_LIST_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(MySQLiteHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		db.execSQL("DROP TABLE IF EXISTS " + TABLO_ADI);
		db.execSQL("DROP TABLE IF EXISTS " + MAP_TABLO_ADI);
		// the items table keeps the purchase records and is not dropped, so it is not created again
		db.execSQL(DATABASE_CREATE);
		db.execSQL(MAP_DATABASE_CREATE);
	}
	
	/**
	 * Applies the same reset as a version upgrade on demand; the 1, 1 arguments only appear in the
	 * log message.
	 */
	public void onUpgrade(){
		SQLiteDatabase database = this.getWritableDatabase();
		onUpgrade(database, 1, 1);
		database.close();
	}

	/**
	 * Matches on the hashed, upper-cased form that setBuyItem stores, so callers pass the plain
	 * item name.
	 */
	public Boolean deleteBuyItem(String item) {
	    SQLiteDatabase database = this.getWritableDatabase();
	    String yeniitem=Sabitler.MD5(item).toUpperCase();
		database.execSQL("delete from " + ITEM_TABLO_ADI + " where "
				+I_ITEM+ "='" + yeniitem + "'");
		database.close();
		return true;
	}

	/**
	 * Replaces any earlier record for the item. It deletes, inserts the name with today's date,
	 * then updates that row by its insert id to add crc; values still carries item and date, which
	 * are rewritten unchanged. A failed insert returns -1, so the update matches no row. The
	 * method ends by clearing Sabitler.ReklamVar.
	 */
	public Boolean setBuyItem(String item) {
		SQLiteDatabase database = this.getWritableDatabase();
		String yeniitem=Sabitler.MD5(item).toUpperCase();
		database.execSQL("delete from " + ITEM_TABLO_ADI + " where "
				+I_ITEM+ "='" + yeniitem + "'");
		ContentValues values = new ContentValues();
		values.put(I_ITEM, yeniitem);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		values.put(I_DATE, sdf.format(new Date()));

		long insertId = database.insert(ITEM_TABLO_ADI, I_RECNO, values);

		String android_id=Settings.Secure.getString(ResourcesManager.getInstance().activity.getContentResolver(),
                Settings.Secure.ANDROID_ID); 
		values.put(I_CRC, Sabitler.MD5(item+android_id).toUpperCase());
		
		database.update(ITEM_TABLO_ADI, values, I_RECNO + "="+ String.valueOf(insertId),null);
		database.close();	
		Sabitler.ReklamVar=false;
		return true;
	}
	
	//difference between to dates in days 
    public long getDifferenceDays(Date d1, Date d2) {
    	try{
	        // Whole days, truncated: 7 days 23 hours gives 7, and d2 before d1 gives a negative
	        // count. A null date throws here, and the catch returns 10, which getBuyItem treats as
	        // expired.
	        long diff = d2.getTime() - d1.getTime();
	        long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
	        return diffDays;
    	}catch(Exception ex){
    		return 10;
    	}
    }

	/**
	 * Rows for the item are tried in recno order, and the first one whose crc equals the hash of
	 * the item plus this device's ANDROID_ID decides the result. That row is valid only while at
	 * most 7 whole days old: 7 days 23 hours gives true, and 8 days gives false.
	 */
	public Boolean getBuyItem(String item) {
		this.getWritableDatabase();
		
		String yeniitem=Sabitler.MD5(item).toUpperCase();

		SQLiteDatabase database = this.getReadableDatabase();
		String selectQuery = "select " + I_RECNO + "," + I_DATE + "," + I_CRC
				+ " from " + ITEM_TABLO_ADI + " where " + I_ITEM + "='" +yeniitem
				+ "' order by " + I_RECNO + " asc";
		Cursor cursor = database.rawQuery(selectQuery, new String[] {});
		cursor.moveToFirst();
		if (cursor.getCount() > 0) {
			while (!cursor.isAfterLast()) {
				String android_id=Settings.Secure.getString(ResourcesManager.getInstance().activity.getContentResolver(),
		                Settings.Secure.ANDROID_ID); 
				if (cursor.getString(2).equals(Sabitler.MD5(item+android_id).toUpperCase())) {
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					Date issd = null;
					try {
						// An unparseable date leaves issd null, so the item reads as not bought.
						issd = sdf.parse(cursor.getString(1).toString());
					} catch (ParseException e) {}
					database.close();
					if(getDifferenceDays(issd,new Date())>7){
						return false;
					}else{
						return true;
					}
				} else {
					cursor.moveToNext();
				}
			}
		}
		database.close();
		return false;
	}

	/**
	 * Replaces all rows for oyunid with one row per entry in list order; getDummyList's recno
	 * ordering then returns them in that order. An empty list only clears the rows.
	 */
	public Boolean setDummyList(String oyunid,ArrayList<Sabitler.SiraliTas> _DummyTaslari) {
		SQLiteDatabase database = this.getWritableDatabase();
		database.execSQL("delete from " + TABLO_ADI + " where " + K_OYUNID
				+ "=?", new Object[] { String.valueOf(oyunid) });

		for (int i = 0; i < _DummyTaslari.size(); i++) {
			ContentValues values = new ContentValues();
			values.put(K_OYUNID, oyunid);
			values.put(K_SIRANO, _DummyTaslari.get(i).SiraNo);
			values.put(K_DUMMYNO, _DummyTaslari.get(i).DummyNo);
			database.insert(TABLO_ADI, K_RECNO, values);
		}
		database.close();
		return true;
	}
	
	/**
	 * Replaces only the row with this SiraNo. The new row gets a higher recno, so getDummyList
	 * returns it after the others.
	 */
	public Boolean setDummyItem(String oyunid,Sabitler.SiraliTas _DummyItem) {
		SQLiteDatabase database = this.getWritableDatabase();
		database.execSQL("delete from " + TABLO_ADI + " where " + K_OYUNID
				+ "=? and " + K_SIRANO + "="+String.valueOf(_DummyItem.SiraNo),
				new Object[] { String.valueOf(oyunid) });
		ContentValues values = new ContentValues();
		values.put(K_OYUNID, oyunid);
		values.put(K_SIRANO, _DummyItem.SiraNo);
		values.put(K_DUMMYNO, _DummyItem.DummyNo);
		database.insert(TABLO_ADI, K_RECNO, values);
		database.close();
		return true;
	}

	/**
	 * Returns entries in insertion order; an unknown oyunid gives an empty list, never null.
	 */
	public ArrayList<Sabitler.SiraliTas> getDummyList(String oyunid) {
		SQLiteDatabase database = this.getReadableDatabase();

		String selectQuery = "select " + K_SIRANO + "," + K_DUMMYNO + " from "
				+ TABLO_ADI + " where " + K_OYUNID + "=?"
				+ " order by " + K_RECNO + " asc";
		Cursor cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(oyunid) });
		cursor.moveToFirst();
		ArrayList<Sabitler.SiraliTas> _DummyList = new ArrayList<Sabitler.SiraliTas>();
		_DummyList.clear();

		if (cursor.getCount() > 0) {
			while (!cursor.isAfterLast()) {
				_DummyList.add(new Sabitler.SiraliTas(cursor.getInt(0), cursor.getInt(1)));
				cursor.moveToNext();
			}
		}
		cursor.close();
		database.close();
		return _DummyList;
	}
	
	/**
	 * Excluding mRECNO lets an edited row keep its own name. Since autoincrement ids start at 1, 0
	 * excludes nothing.
	 */
	public boolean OrduVarmi(String ACK,int mRECNO) {
		SQLiteDatabase database = this.getReadableDatabase();
		// army names are user input, so they are bound as parameters
		String selectQuery = "select " + M_ACK + " from "
				+ MAP_TABLO_ADI + " where " + M_ACK + "=?"
				+ " and "+M_RECNO+"<>"+String.valueOf(mRECNO);
		Cursor cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(ACK) });
		
		boolean varmi=cursor.getCount()>0;
		cursor.close();
		database.close();
		return varmi;
	}
	
	/**
	 * Removes every maps row with this name.
	 */
	public void OrduSil(final String ACK) {
		SQLiteDatabase database = this.getWritableDatabase();
		database.execSQL("delete from " + MAP_TABLO_ADI + " where " + M_ACK
				+ "=?", new Object[] { String.valueOf(ACK) });
		database.close();
	}

	/**
	 * RECNO 0 inserts a new row; any other value updates that row's name and map. Match and win
	 * counts are left as they are.
	 */
	public Boolean setYerlestirme(String ACK,int RECNO,String Map) {
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(M_ACK, ACK);
		values.put(M_MAP, Map);
		if(RECNO==0){
			database.insert(MAP_TABLO_ADI, M_RECNO, values);
		}else{
			database.update(MAP_TABLO_ADI, values, M_RECNO + "="+ String.valueOf(RECNO),null);
		}
		database.close();
		return true;
	}

	/**
	 * Returns an empty string when no row has this name.
	 */
	public String getYerlestirme(String ACK) {
		SQLiteDatabase database = this.getReadableDatabase();

		String selectQuery = "select " + M_MAP + " from "
				+ MAP_TABLO_ADI + " where " + M_ACK + "=?"
				+ " order by " + M_ACK + " asc";
		Cursor cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(ACK) });
		cursor.moveToFirst();

		String vals = "";
		if (cursor.getCount() > 0) {
			vals=cursor.getString(0);
		}
		cursor.close();
		database.close();
		return vals;
	}
	/**
	 * Sorts by most wins, then fewest matches, then name. For example, 5 wins with 10 matches
	 * comes before 5 wins with 12 matches, which comes before 3 wins with 1 match. An empty table
	 * yields an empty list because isAfterLast is true on an empty cursor. Recno is column index
	 * 4.
	 */
	public ArrayList<Sabitler.WarTableType> getWarTableList() {
		SQLiteDatabase database = this.getReadableDatabase();

		String selectQuery = "select " + M_ACK + "," + M_MAP + "," + M_MACSAYISI + "," + M_KAZAN + "," + M_RECNO
				+ " from " + MAP_TABLO_ADI + " order by " + M_KAZAN + " desc,"+M_MACSAYISI+" asc,"+ M_ACK + " asc";
		Cursor cursor = database.rawQuery(selectQuery, new String[] {});
		cursor.moveToFirst();
		ArrayList<Sabitler.WarTableType> _TableList = new ArrayList<Sabitler.WarTableType>();
		_TableList.clear();

		while (!cursor.isAfterLast()) {
			_TableList.add(new Sabitler.WarTableType(cursor.getInt(4), cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3)));
			cursor.moveToNext();
		}
		cursor.close();
		database.close();
		return _TableList;
	}
}
