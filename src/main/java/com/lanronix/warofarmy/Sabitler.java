/*
 * Shared constants and small data types for the game: global player values, a 9 by 9 table of
 * strings, a list of board coordinates and the piece type table built in a static block. It also
 * holds result codes, a prompt callback type, an MD5 hex helper and a point-in-triangle test.
 */
package com.lanronix.warofarmy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sabitler {
	public static String BenimAdim = "";
	public static String BenimIco = "";
	public static Boolean ReklamVar = true;
	public static String PlayerId="";
	
	/**
	 * Nine rows of nine characters each.
	 */
	public static String[] VurmaMatrix = {
		"000000000",
		"111111110",
		"101111110",
		"100111110",
		"100011110",
		"100001100",
		"111111110",
		"100001111",
		"011111111"
	};

	/**
	 * Starts at (4,4) and works outward; every x and y lies between 0 and 8.
	 */
	public static xy[] Dairesel = {
			new xy(4,4),
			new xy(5,4),
			new xy(4,5),
			new xy(3,5),
			new xy(3,4),
			new xy(4,3),
			new xy(5,3),
			new xy(6,3),
			new xy(6,4),
			new xy(5,5),
			new xy(4,6),
			new xy(3,6),
			new xy(2,6),
			new xy(2,5),
			new xy(2,4),
			new xy(3,3),
			new xy(4,2),
			new xy(5,2),
			new xy(6,2),
			new xy(7,2),
			new xy(7,3),
			new xy(7,4),
			new xy(6,5),
			new xy(5,6),
			new xy(4,7),
			new xy(3,7),
			new xy(2,7),
			new xy(1,7),
			new xy(1,6),
			new xy(1,5),
			new xy(1,4),
			new xy(2,3),
			new xy(3,2),
			new xy(4,1),
			new xy(5,1),
			new xy(6,1),
			new xy(7,1),
			new xy(8,1),
			new xy(8,2),
			new xy(8,3),
			new xy(8,4),
			new xy(7,5),
			new xy(6,6),
			new xy(5,7),
			new xy(4,8),
			new xy(3,8),
			new xy(2,8),
			new xy(1,8),
			new xy(0,8),
			new xy(0,7),
			new xy(0,6),
			new xy(0,5),
			new xy(0,4),
			new xy(1,3),
			new xy(2,2),
			new xy(3,1),
			new xy(4,0),
			new xy(5,0),
			new xy(6,0),
			new xy(7,0),
			new xy(8,0)
	};
	
	public static class TasTipleri {
		public String adi;
		public String image;
		public int tasno;
		public int max;
		public int adet;
		public boolean sabit;

		public TasTipleri() {			
		}
		
		public TasTipleri(String adi,String image, int tasno,int max,boolean sabit) {
			this.adi=adi;
			this.image=image;
			this.tasno=tasno;
			this.max=max;
			// adet starts equal to max.
			this.adet=max;
			this.sabit=sabit;
		}
	} 
	
	static {
		// build type check; debug builds get fewer pieces
		boolean debug = "release".equals("debug");
		// The two literals differ, so debug is false and every piece gets its release count, for
		// example 6 for tasno 5 and 5 for tasno 8.
		tasSabitleri = new TasTipleri[]{
		               new TasTipleri("Sancak","0",0,1,true),
		               new TasTipleri("General", "1",1,1,false),
		               new TasTipleri("Binba\u015f\u0131", "2",2,(debug? 0: 1),false),
		               new TasTipleri("Y\u00fczba\u015f\u0131", "3",3,(debug? 0: 2),false),
		               new TasTipleri("Te\u011fmen", "4",4,(debug? 0: 2),false),
		               new TasTipleri("\u00c7avu\u015f", "5",5,(debug? 1: 6),false),
		               new TasTipleri("Casus", "6",6,(debug? 0: 2),false),
		               new TasTipleri("\u0130stikham", "7",7,(debug? 0: 2),false),
		               new TasTipleri("May\u0131n", "8",8,(debug? 2: 5),true),
		               new TasTipleri("Belirsiz", "9",9,0,true),
		               new TasTipleri("Zemin", "10",10,0,true)
	           };
		}

	
	/**
	 * Declared after the static block but has no initializer, so the array assigned there stays in
	 * place.
	 */
	public static TasTipleri[] tasSabitleri;
	
	public static enum SonucType {
		BEN_KAZANDIM,
		BEN_KAZANDIM_TASFAZLA,
		RAKIP_KAZANDI,
		RAKIP_KAZANDI_TASFAZLA,
		BERABERE_BITTI,
		SERBEST,
		TUM_HAMLE_BENDE,
		TUM_HAMLE_RAKIPTE
	}
	
	public static class xy {
		int x;
		int y;
		public xy(int yatay, int dikey) {
			x=yatay;
			y=dikey;
		}
	}
	
	/**
	 * run does nothing here. A subclass's run can read getValue and getTextValue, which
	 * InputText's dialogs set just before calling it.
	 */
	public static class PromptRunnable implements Runnable {
		private boolean v=false;
		private String s="";
		@Override
		public void run() {
			
		}
		public void setValue(boolean z) {
			v=z;
		}
		
		public void setValue(boolean z,String text) {
			v=z;			
			s = text;
		}
		
		public boolean getValue() {
			return v;
		}
		
		public String getTextValue() {
			return s;
		}
		
	}
	
	public static class SiraliTas {
		/**
		 * Defaults to 9, though the constructor overwrites both fields.
		 */
		public int DummyNo=9;
		public int SiraNo=0;

		public SiraliTas(int Sira, int tas) {
			DummyNo=tas;
			SiraNo=Sira;
		}
	}
	
	public static class WarTableType {
		public String TableName = "";
		public String TableData = "";
		public int OrduNo = 0;
		public int Oyun = 0;
		public int Win = 0;
		/**
		 * Set by InputText's long-click handler.
		 */
		public boolean expand = false;
        public boolean silindi = false;

		public WarTableType(int OrduNo1, String TableName1, String TableData1, int Oyun1, int Win1) {
			OrduNo=OrduNo1;
			TableName=TableName1;
			TableData=TableData1;
			Oyun=Oyun1;
			Win=Win1;
		}
	}
	
	public static String MD5(String md5) {
		   try {
		        MessageDigest md = MessageDigest.getInstance("MD5");
		        // getBytes uses the platform default charset.
		        byte[] array = md.digest(md5.getBytes());
		        StringBuffer sb = new StringBuffer();
		        for (int i = 0; i < array.length; ++i) {
		          // Setting bit 8 makes every byte three hex digits, and substring keeps the last
		          // two, so leading zeros survive: 0x0a becomes "10a", then "0a". The 16 digest
		          // bytes give 32 characters.
		          sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1,3));
		       }
		        return sb.toString();
		    } catch (NoSuchAlgorithmException e) {
		    }
		    // Reached only if the platform lacks MD5, in which case null is returned.
		    return null;
		}
	
	
	/**
	 * Worked case: the triangle (0,0),(1,0),(0,1) and the point (0.25,0.25) give s = 0.25, t =
	 * 0.25 and area = 1, so s + t = 0.5 ≤ 1 and the point is inside.
	 */
	public static boolean PointInTriangle(float px,float py ,float p0x,float p0y, float p1x, float p1y, float p2x, float p2y)
	{
		// barycentric test: s and t must share sign and lie within the doubled area
		float s = p0y * p2x - p0x * p2y + (p2y - p0y) * px + (p0x - p2x) * py;
		float t = p0x * p1y - p0y * p1x + (p0y - p1y) * px + (p1x - p0x) * py;
		if ((s < 0) != (t < 0)) return false;
		float area = -p1y * p2x + p0y * (p2x - p1x) + p0x * (p1y - p2y) + p1x * p2y;
		
		// Flipping the signs handles clockwise triangles.
		if( area < 0.0 )
		{
			s = -s;
			t = -t;
			area = -area;
		}
		// s and t must be strictly positive, so points on two of the edges count as outside, while
		// the third edge, where s + t = area, counts as inside. A zero-area triangle never passes.
		if ((s > 0) && (t > 0) && (s + t <= area))
			return true; 
		else return false;
	}
}
