/*
 * Models one game piece with its kind, order number, board cell and two flags, and converts it to
 * and from a fixed 16-character digit code. The code packs Tasno (2 digits), DummyNo (2), SiraNo
 * (6), X (2), Y (2), then Aktif and Rakip as 1 or 0. Several constructors and Reverse mirror a
 * piece to the other side of the board by mapping each coordinate c to 8-c.
 */
package com.lanronix.warofarmy;

public class Taslar {
    public int Tasno=-1;	//Taş numarasını gösterir : -1=Boş, 
    public int X=-1;
    public int SiraNo=0;
    public int Y=-1;//Tahtadaki Yeri X,Y
    public int DummyNo=9;
    public boolean Aktif=false;	//Canlı ya da canlı değil 
    public boolean Rakip=true;
    
    public Taslar(int pX,int pY){
    	X=pX;
    	Y=pY;
    }
    
    //Taş Oluşturma
    public Taslar () {
    }
	public Taslar (int pTasno,int pX,int pY,boolean pAktif,boolean pRakip){
    	Tasno = pTasno;
    	X=pX; //Tahtadaki Yeri
    	Y=pY; //Tahtadaki Yeri
    	Aktif = pAktif; //Canlı ya da canlı değil
    	Rakip= pRakip;
	}
	
	public Taslar (Taslar pTas ){
    	Tasno = pTas.Tasno;
    	X=pTas.X; //Tahtadaki Yeri
    	SiraNo = pTas.SiraNo;
    	Y=pTas.Y; //Tahtadaki Yeri
    	DummyNo = pTas.DummyNo;
    	Aktif = pTas.Aktif; //Canlı ya da canlı değil
    	Rakip= pTas.Rakip;
	}
    
	public Taslar (Taslar pTas,boolean reverse){
    	Tasno = pTas.Tasno;
    	X=pTas.X; //Tahtadaki Yeri
    	SiraNo = pTas.SiraNo;
    	Y=pTas.Y; //Tahtadaki Yeri
    	DummyNo = pTas.DummyNo;
    	Aktif = pTas.Aktif; //Canlı ya da canlı değil
    	Rakip= pTas.Rakip;
    	// Mirrors the cell, e.g. (3,5) becomes (5,3); Rakip true turns false only when Tasno is
    	// below 9, and Rakip false always turns true.
    	if (reverse){
    		X=8-X;
    		Y=8-Y;
    		if (Rakip && Tasno<9) Rakip=false;
    		else
    		if (!Rakip ) Rakip=true;
    	}
	}
	
	/**
	 * Reads the layout that toString writes, so the string needs at least 16 characters.
	 */
	public Taslar (String pTaskodu,boolean isWhite){
    	Tasno = Integer.parseInt(pTaskodu.substring(0, 2));
    	DummyNo = Integer.parseInt(pTaskodu.substring(2, 4));
    	SiraNo = Integer.parseInt(pTaskodu.substring(4, 10));
    	X = Integer.parseInt(pTaskodu.substring(10, 12));
    	Y = Integer.parseInt(pTaskodu.substring(12, 14));
    	Aktif = pTaskodu.substring(14,15).equals("1");
    	Rakip = pTaskodu.substring(15, 16).equals("1");
    	if (!isWhite){
    		X=8-X;
    		Y=8-Y;
    		// When mirrored, Rakip ends true only if it was false and Tasno is below 10; every
    		// other case gives false.
    		if (Rakip && Tasno<9) Rakip=false;
    		else
    		if (!Rakip && Tasno<10) Rakip=true;
    		else
    		Rakip=false;
    	}
	}
	
	public Taslar (String pTaskodu){
    	Tasno = Integer.parseInt(pTaskodu.substring(0, 2));
    	DummyNo = Integer.parseInt(pTaskodu.substring(2, 4));
    	SiraNo = Integer.parseInt(pTaskodu.substring(4, 10));
    	X = Integer.parseInt(pTaskodu.substring(10, 12));
    	Y = Integer.parseInt(pTaskodu.substring(12, 14));
    	Aktif = pTaskodu.substring(14,15).equals("1");
    	Rakip = pTaskodu.substring(15, 16).equals("1");
	}
	
	private String SifirEkle(int sayi,int Uzunluk){
		String temp=String.valueOf(sayi);
		// Pads on the left only, e.g. 7 at width 2 gives "07"; longer values stay as they are.
		if (temp.length()<Uzunluk) temp = "000000000".substring(0,Uzunluk-temp.length())+temp;
		return temp;
	}
	
	public Taslar Reverse(){
		boolean tersRakip=Rakip;
    	// Only pieces with Tasno below 9 change side; others keep Rakip.
    	if (Rakip && Tasno<9) tersRakip=false;
    	else
    	if (!Rakip && Tasno<9) tersRakip=true;
		Taslar ters = new Taslar(Tasno,8-X,8-Y,Aktif,tersRakip);
		ters.X = 8-X;
		ters.Y = 8-Y;
		ters.SiraNo = SiraNo;
		ters.DummyNo = DummyNo;
    	ters.Rakip = tersRakip;
		return(ters);
	}
	public String toString(){
		// Tasno 3, DummyNo 9, SiraNo 42, cell (1,7), active, rival gives "0309000042010711".
		return(SifirEkle(Tasno,2)+SifirEkle(DummyNo,2)+SifirEkle(SiraNo,6)+SifirEkle(X,2)+SifirEkle(Y,2)+(Aktif?"1":"0")+(Rakip?"1":"0"));
	}
}
