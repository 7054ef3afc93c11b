/*
 * Runs one AndEngine scene of a two-player hex-board game: a 61-cell board in wartable, a row of
 * nine reserve slots in parkmap, two status bars carrying the buttons, and a pop-up menu for
 * tagging opponent pieces with a guessed type. In placement mode, touches move pieces from the
 * reserve onto rows 5 to 8, and PlayGame then leaves that mode and asks the activity for a match.
 * In play, a touch-down picks an own piece and a touch-up on a neighbouring opponent or empty cell
 * resolves the move with Sabitler.VurmaMatrix, records it in CheckKontrol and calls Kontrol, which
 * judges the board and hands the text from getWarTable to the activity. getWarTable also reads
 * that text back: a 100-character player header, a 50-character move record and 16 characters per
 * piece, mirrored through Reverse() when this side is not server.
 */
package com.lanronix.warofarmy;

import android.graphics.Point;
import android.provider.Settings;
import android.util.Log;

import com.lanronix.helpers.BitmapIsleri;
import com.lanronix.helpers.MySQLiteHelper;
import com.lanronix.helpers.OrduIsleri;
import com.lanronix.manager.ResourcesManager;
import com.lanronix.manager.SceneManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

/**
 * Touches reach the board through onSceneTouchEvent, because createScene registers the scene as
 * its own touch listener.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener {

    /**
     * Holds "-1" for the placement-only scene, "0" once PlayGame starts matchmaking, and otherwise
     * the match id; it is the key under which guesses are stored in SQLite.
     */
    public String ActiveGameId = "";
    /**
     * YerlestirmeModu is true while pieces are being placed. YerlestirmeBitti is set by
     * YerlestimeBittimiKontrolu once every reserve count reaches zero, and GirisMenu reads both
     * flags to choose which buttons to show.
     */
    public boolean YerlestirmeModu;
    public boolean YerlestirmeBitti;
    Sprite PlayGame;
    Sprite CancelGame;
    Sprite RakipImage;
    Sprite BenimImage;
    Sprite OrduYukle;
    Sprite OrduYeni;
    Sprite OrduKaydet;
    /**
     * The ten items of the guess menu, one per piece type; SecimMenuTouch replaces all of them on
     * every touch so that only the touched one is highlighted.
     */
    Sprite[] DusmanMenu;
    /**
     * IlkKonum and SonKonum mark the start and end cells of the last move; they stay hidden until
     * EskiHamleler places and animates them.
     */
    Sprite IlkKonum;
    Sprite SonKonum;
    /**
     * The result of the most recent Kontrol call.
     */
    public Sabitler.SonucType MacDurumu;
    /**
     * Indexed [x][y]. Only the 61 cells kept by BosEkran get a sprite; the others stay bare
     * TasObje instances without a sprite, and every loop that touches a sprite first checks
     * getTasno() >= 0.
     */
    public TasObje[][] wartable;
    /**
     * Slot k holds piece type k together with how many of that type are still left to place.
     */
    public TasObje[] parkmap;
    /**
     * OyunDurum reads turnCounter from this to decide whether the board should be judged.
     */
    public WarTurn mTurnData;
    public TurnBasedMatch ActiveMatch;
    int secilen;
    int parksecilen;
    Rectangle rec;
    Rectangle butonlarRec;
    /**
     * Set in createScene and passed to the activity through getInstance whenever the board is sent
     * or the match is finished.
     */
    private GameScene INSTANCE;
    private HUD gameHUD;
    private Text scoreText;
    private Text gameOverText;
    private int score = 0;
    /**
     * Set by setSira; board moves and the guess menu only react while it is true.
     */
    private boolean freemove = false;
    /**
     * Cleared after each own move; a touch-down selects an own piece only while it is true.
     */
    public boolean SiraBende = true;
    public boolean TumHamleHakkiBende = false;
    /**
     * While true, every touch goes to SecimMenuTouch and the board ignores it.
     */
    private boolean inSecimmenu = false;
    Rectangle playerRec;
    /**
     * Increases by one on each reserve pickup, so the piece being dragged always draws above the
     * pieces lifted earlier.
     */
    int zindexx = 10;
    /**
     * Last SiraNo handed to a placed piece; the next placement uses the value after it.
     */
    int yerlestirmeno = 0;
    /**
     * SiraNo of the opponent piece last touched; SecimMenuTouch applies the chosen guess to the
     * cells carrying it.
     */
    int secilenDusmanSiraNo = 0;
    /**
     * Board geometry: centre point, cell step in pixels and ring count. BosEkran resets all four
     * before laying out cells, with ortY moved to 450.
     */
    float ortX = 334;
    float ortY = 750;
    float cap = 84;
    int merkezdisiadet = 4;
    private Text infoText;
    InterstitialAd mInterstitialAd;
    private Text RakipAdi;
    private Text BenimAdim;
    /**
     * Board cell picked on touch-down; cleared on every touch-up.
     */
    private Point Secilen;
    String OyunData = "";
    Boolean ilkAcilis = true;
    /**
     * Holds the 50-character move record: who acted last and the four digits of the last move.
     */
    checkclass CheckKontrol = new checkclass();
    /**
     * Loads a fresh interstitial each time the shown one is closed, so onBackKeyPressed usually
     * finds one ready.
     */
    private AdListener adlistener = new AdListener() {
        @Override
        public void onAdClosed() {
            requestNewInterstitial();
        }
    };

    /**
     * Horizontal shift of each row in BosEkran, half a cell per row, which turns the rows into a
     * hexagonal grid.
     */
    float addbase = 0;

    /**
     * Guessed types for opponent pieces as SiraNo to DummyNo pairs. It is filled from the database
     * in the match constructor and read by GetDummyNo whenever an opponent sprite is drawn.
     */
    ArrayList<Sabitler.SiraliTas> SiraliDummy = new ArrayList<Sabitler.SiraliTas>();
    private boolean gameOverDisplayed = false;
    private boolean firstTouch = false;
    /**
     * Padded id of the other player, taken from the header in getWarTable. While it is empty and
     * placement mode is off, board touches are ignored.
     */
    private String RakipId = "";
    /**
     * True when the own id sits in the first 50 header characters. It decides whether pieces are
     * read and written mirrored and how the header is rebuilt.
     */
    private boolean server = true;
    /**
     * Reserve slot being dragged, or -1 when none is.
     */
    int secilipark = -1;

    /**
     * Builds the placement-only scene with no match: buttons for loading and saving layouts, a
     * dimmed opponent half, and the own icon loaded from Sabitler.BenimIco. GirisMenu and
     * YerlestimeModuEkrani use butonlarRec, the buttons and wartable, so these must already exist
     * when this body runs.
     */
    public GameScene() {
        YerlestirmeModu = true;
        GirisMenu();
        ActiveGameId = "-1";
        YerlestimeModuEkrani();
        new BitmapIsleri.DownloadImageTask(true, butonlarRec, playerRec, BenimImage, 0, 0).execute(new String[]{Sabitler.BenimIco});

    }

    /**
     * Opens an existing match: keeps the match and its data, prepares an interstitial, loads both
     * players' icons and names, and restores the guesses stored for this match id.
     */
    public GameScene(TurnBasedMatch match, String Data) {
        YerlestirmeModu = false;
        GirisMenu();
        OyunData = Data;
        ActiveMatch = match;
        ActiveGameId = match.getMatchId();
        mInterstitialAd = new InterstitialAd(ResourcesManager.getInstance().activity);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.setAdListener(adlistener);
        requestNewInterstitial();
        PlayerImages();
        MySQLiteHelper db = new MySQLiteHelper(resourcesManager.activity.getApplicationContext());
        // Replaces the in-memory guess list, so opponent pieces drawn from now on show the
        // player's earlier guesses for this match.
        SiraliDummy = db.getDummyList(ActiveGameId);
        db.close();
    }

    /**
     * Sorts the first two participants into an own slot (pr1) and an opponent slot (pr2). When the
     * first participant has no Player it goes to the opponent slot and the second to the own slot;
     * otherwise the order is kept. A match with one participant fills only one slot.
     */
    public void PlayerImages() {
        Participant pr1 = null;
        Participant pr2 = null;
        if (ActiveMatch.getParticipants().get(0).getPlayer() == null) {
            pr2 = ActiveMatch.getParticipants().get(0);
            if (ActiveMatch.getParticipants().size() > 1) {
                pr1 = ActiveMatch.getParticipants().get(1);
            }
        } else {
            pr1 = ActiveMatch.getParticipants().get(0);
            if (ActiveMatch.getParticipants().size() > 1) {
                pr2 = ActiveMatch.getParticipants().get(1);
            }
        }
        if (pr1 != null) {
            // The own icon goes into BenimImage on the bottom bar, and the opponent icon and name
            // go into RakipImage and RakipAdi on the top bar.
            new BitmapIsleri.DownloadImageTask(true, butonlarRec, playerRec, BenimImage, 0, 0).execute(new String[]{pr1.getIconImageUrl()});
        }
        if (pr2 != null) {
            new BitmapIsleri.DownloadImageTask(false, butonlarRec, playerRec, RakipImage, 0, 0).execute(new String[]{pr2.getIconImageUrl()});
            RakipAdi.setText(pr2.getDisplayName());
        }
    }

    /**
     * Creates the two placeholder portraits and the two last-move markers. It needs CancelGame, so
     * GirisMenu must run first, as createScene does.
     */
    private void BaslangicImages() {

        BenimImage = new Sprite(0, 0, resourcesManager.m[0], vbom);
        RakipImage = new Sprite(0, 0, resourcesManager.r[0], vbom);

        IlkKonum = new Sprite(0, 0, resourcesManager.saridonence, vbom);
        // The markers use the same 0.88 by 0.84 scale as the board cells, so they cover a cell
        // exactly when moved onto one.
        IlkKonum.setScaleX(0.88f);
        IlkKonum.setScaleY(0.84f);
        IlkKonum.setVisible(false);
        SonKonum = new Sprite(0, 0, resourcesManager.yesildonence, vbom);
        SonKonum.setScaleX(0.88f);
        SonKonum.setScaleY(0.84f);
        SonKonum.setVisible(false);
        this.attachChild(IlkKonum);
        this.attachChild(SonKonum);

        // BenimImage takes CancelGame's scaled size directly, while RakipImage takes its unscaled
        // size and then the same scale; both end up the size of a button.
        BenimImage.setWidth(CancelGame.getWidthScaled());
        BenimImage.setHeight(CancelGame.getHeightScaled());

        RakipImage.setWidth(CancelGame.getWidth());
        RakipImage.setHeight(CancelGame.getHeight());
        RakipImage.setScaleX(CancelGame.getScaleX());
        RakipImage.setScaleY(CancelGame.getScaleY());
        butonlarRec.attachChild(BenimImage);
        playerRec.attachChild(RakipImage);
        RakipAdi.setText("Rakip");
        BenimAdim.setText(Sabitler.BenimAdim);
    }

    /**
     * Does nothing while Sabitler.ReklamVar is false; otherwise it builds a request and loads it
     * into mInterstitialAd. Only the match constructor creates mInterstitialAd, and it calls this
     * method only after doing so.
     */
    private void requestNewInterstitial() {
        if (!Sabitler.ReklamVar) return;
        AdRequest adRequest;
        String buildType = "release";
        if (buildType.equals("debug")) {
            String android_id = Settings.Secure.getString(ResourcesManager.getInstance().activity.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            String deviceId = Sabitler.MD5(android_id).toUpperCase();
            adRequest = new AdRequest.Builder().addTestDevice(deviceId).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Lays out the hexagonal board and then resets the dimming and the reserve. For i and j from
     * -4 to 4, the cell at [i+4][j+4] sits at x = 334 + j*42 + i*84 and y = 450 + j*70.56.
     */
    private void BosEkran() {
        ortX = 334;
        ortY = 450;
        cap = 84;
        merkezdisiadet = 4;
        addbase = 0;
        for (int i = -merkezdisiadet; i <= merkezdisiadet; i++) {
            for (int j = -merkezdisiadet; j <= merkezdisiadet; j++) {
                addbase = j * cap / 2;
                // Keeps only cells where -4 <= i+j <= 4, which gives 61 of the 81 indices; for
                // example i=4, j=1 is skipped, so wartable[8][5] keeps no sprite.
                if (i + j < -merkezdisiadet || i + j > merkezdisiadet) continue;
                // Example: i=-4, j=4 gives wartable[0][8] at x = 334 + 168 - 336 = 166 and y = 450
                // + 282.24 = 732.24. The new cell starts as Tasno 10, empty ground.
                wartable[i + merkezdisiadet][j + merkezdisiadet] = new TasObje(i + merkezdisiadet, j + merkezdisiadet, 10, ortX + addbase + i * cap, ortY + j * cap * 0.84f, vbom);
                wartable[i + merkezdisiadet][j + merkezdisiadet].setAlpha(1f);
            }
        }
        YerlestimeModuEkrani();
        ParkTemizle();
    }

    /**
     * Rebuilds the nine reserve slots with full counts, detaching the old sprites first so that
     * repeated calls leave no stale pieces on screen.
     */
    private void ParkTemizle() {
        for (int i = -merkezdisiadet; i <= merkezdisiadet; i++) {
            if (parkmap[i + merkezdisiadet] != null && parkmap[i + merkezdisiadet].tas != null) {
                detachChild(parkmap[i + merkezdisiadet].tas);
            }
            // Slot k holds type k at x = ortX + (k-4)*84 and y = 850, so slot 0 sits at -2 and
            // slot 8 at 670 with ortX 334.
            parkmap[i + merkezdisiadet] = new TasObje(i + merkezdisiadet, 0, i + merkezdisiadet, 850, vbom);
        }
    }

    /**
     * The order matters here: both bars must exist before createHUD and GirisMenu attach to them,
     * BaslangicImages needs the buttons, and BosEkran needs wartable and parkmap allocated and
     * filled.
     */
    @Override
    public void createScene() {
        INSTANCE = this;
        secilen = -1;
        parksecilen = -1;
        createBackground();

        playerRec = new Rectangle(10, 10, 748, 100, vbom);
        playerRec.setColor(0f, 0f, 0f, 0.3f);
        // playerRec is the top bar (opponent) and butonlarRec the bottom bar (own side and
        // buttons); OyunDurum later tints whichever side has the turn.
        playerRec.setTag(1454);

        butonlarRec = new Rectangle(10, 1000, 748, 100, vbom);
        butonlarRec.setColor(0f, 0.5f, 0f, 0.3f);
        butonlarRec.setTag(1454);

        createHUD();
        GirisMenu();
        BaslangicImages();
        createGameOverText();
        wartable = new TasObje[9][9];
        parkmap = new TasObje[9];
        SiraBende = true;
        camera.setCenter(384, 640);
        setHud();
        resourcesManager.loadGameResources();

        // Gives every index an object before BosEkran overwrites the 61 board cells, so loops over
        // all 81 never meet null entries.
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                wartable[i][j] = new TasObje();
            }
        }

        BosEkran();
        setOnSceneTouchListener(this);
    }

    /**
     * Returns the instance stored by createScene, which is null before that method runs.
     */
    public GameScene getInstance() {
        return INSTANCE;
    }

    /**
     * Spins the sprite through one full turn in 0.3 s.
     */
    private void Cevir(final Sprite spr) {
        spr.registerEntityModifier(new RotationModifier(0.3f, 0, 360));
    }

    /**
     * Grows the sprite from zero to the cell scale of 0.88 by 0.84 in 0.3 s, so a changed or
     * touched cell pops back in.
     */
    private void Zoomla(final Sprite spr) {
        spr.registerEntityModifier(new ScaleModifier(0.3f, 0, 0.88f, 0, 0.84f));
    }

    /**
     * Creates the info text and the five buttons on first use, then decides which buttons to show
     * and packs the visible ones against the right edge, spinning each one that changes place. It
     * is safe to call repeatedly and runs after most state changes.
     */
    public void GirisMenu() {
        if (infoText == null) {
            infoText = new Text(100, 70, resourcesManager.smallfont, " ", 50, vbom);
            infoText.getTextOptions().setHorizontalAlign(HorizontalAlign.CENTER);
            butonlarRec.attachChild(infoText);
        }

        float addx = 0;
        // On first creation the buttons are laid out right to left from 654 in steps of 85, one
        // step per button.
        if (OrduYukle == null) {
            addx = 654;
            OrduYukle = new Sprite(654, 0, resourcesManager.armyload, vbom);
            butonlarRec.attachChild(OrduYukle);
        } else {
            addx = 739;
        }
        if (OrduYeni == null) {
            addx = addx - 85;
            OrduYeni = new Sprite(addx, 0, resourcesManager.armynew, vbom);
            butonlarRec.attachChild(OrduYeni);
        }
        if (OrduKaydet == null) {
            addx = addx - 85;
            OrduKaydet = new Sprite(addx, 0, resourcesManager.armysave, vbom);
            butonlarRec.attachChild(OrduKaydet);
        }

        if (PlayGame == null) {
            addx = addx - 85;
            PlayGame = new Sprite(addx, 0, resourcesManager.playgame, vbom);
            butonlarRec.attachChild(PlayGame);
        }
        if (CancelGame == null) {
            addx = addx - 85;
            CancelGame = new Sprite(addx, 0, resourcesManager.cancelgame, vbom);

            butonlarRec.attachChild(CancelGame);
        }
        // Moving a hidden button by 0.1 makes its X differ from any layout slot, so the button
        // spins when it reappears even if it returns to its old place.
        if (!OrduKaydet.isVisible()) OrduKaydet.setX(OrduKaydet.getX() + 0.1f);
        if (!OrduYeni.isVisible()) OrduYeni.setX(OrduYeni.getX() + 0.1f);
        if (!OrduYukle.isVisible()) OrduYukle.setX(OrduYukle.getX() + 0.1f);
        if (!PlayGame.isVisible()) PlayGame.setX(PlayGame.getX() + 0.1f);
        if (!CancelGame.isVisible()) CancelGame.setX(CancelGame.getX() + 0.1f);
        // Save and Play need a finished placement, New and Load appear only in placement mode, and
        // Cancel appears only outside it.
        OrduKaydet.setVisible(YerlestirmeModu && YerlestirmeBitti);
        OrduYeni.setVisible(YerlestirmeModu);
        OrduYukle.setVisible(YerlestirmeModu);
        PlayGame.setVisible(YerlestirmeModu && YerlestirmeBitti);
        CancelGame.setVisible(!YerlestirmeModu);
        if (YerlestirmeModu) {
            if (YerlestirmeBitti)
                scoreText.setText("Başlamak için Play butonuna basınız");
            else scoreText.setText("Askerlerinizi yerleştirin");
        }

        // Packs from the right, 85 apart. Example, placement finished: Cancel is hidden, so Play
        // goes to 653, Save to 568, New to 483 and Load to 398. Outside placement only Cancel
        // shows, at 653.
        addx = 738;
        if (CancelGame.isVisible()) {
            addx = 653;
            if (CancelGame.getX() != addx) Cevir(CancelGame);
            CancelGame.setX(addx);
        }

        if (PlayGame.isVisible()) {
            if (PlayGame.getX() != addx - 85) Cevir(PlayGame);
            addx = addx - 85;
            PlayGame.setX(addx);
        }

        if (OrduKaydet.isVisible()) {
            if (OrduKaydet.getX() != addx - 85) Cevir(OrduKaydet);
            addx = addx - 85;
            OrduKaydet.setX(addx);
        }

        if (OrduYeni.isVisible()) {
            if (OrduYeni.getX() != addx - 85) Cevir(OrduYeni);
            addx = addx - 85;
            OrduYeni.setX(addx);
        }

        if (OrduYukle.isVisible()) {
            if (OrduYukle.getX() != addx - 85) Cevir(OrduYukle);
            addx = addx - 85;
            OrduYukle.setX(addx);
        }
        OrduYeni.setScaleX(0.88f);
        OrduYeni.setScaleY(0.84f);
        OrduKaydet.setScaleX(0.88f);
        OrduKaydet.setScaleY(0.84f);
        OrduYukle.setScaleX(0.88f);
        OrduYukle.setScaleY(0.84f);
        PlayGame.setScaleX(0.88f);
        PlayGame.setScaleY(0.84f);
        CancelGame.setScaleX(0.88f);
        CancelGame.setScaleY(0.84f);
    }

    /**
     * Opens the guess panel up and to the left of the touch point and sets inSecimmenu, so later
     * touches go to SecimMenuTouch.
     */
    private void SecimMenu(float x, float y) {
        inSecimmenu = true;
        DusmanMenu = new Sprite[10];
        Text tasustText = new Text(10, 20, resourcesManager.font, "Muhtemel Düşman", 20, vbom);

        // The panel's corner is moved by its own size and clamped. Example: a touch at (300, 500)
        // gives (-65, -390), clamped to (45, 100); a touch at (500, 1000) gives (135, 110).
        x = x - 365;
        if (x < 45) x = 45;
        y = y - 890;
        if (y < 100) y = 100;
        rec = new Rectangle(x, y, 365, 890, vbom);
        rec.setColor(0.15f, 0f, 0f, 0.6f);
        // Tag 1453 lets SecimMenuTouch remove the panel from the scene by tag. The items carry
        // tags 1453 to 1462, but they are children of rec, so they do not clash with it.
        rec.setTag(1453);
        rec.attachChild(tasustText);

        for (int i = 0; i <= 9; i++) {
            DusmanMenu[i] = altmenuitem(i, false);
            rec.attachChild(DusmanMenu[i]);
        }
        this.attachChild(rec);
    }

    /**
     * On down or move, highlights the item under the finger by rebuilding all ten. On up, applies
     * the item under the finger as the guess and closes the panel even if no item was hit.
     */
    private void SecimMenuTouch(TouchEvent e) {
        if (e.isActionDown() || e.isActionMove()) {
            for (int i = 0; i <= 9; i++) {
                if (DusmanMenu[i].contains(e.getX(), e.getY())) {
                    for (int j = 0; j <= 9; j++) {
                        // Removes each item by its tag before adding its replacement, so the panel
                        // never holds two items with the same tag.
                        rec.detachChild(1453 + j);
                        DusmanMenu[j] = altmenuitem(j, j == i);
                        rec.attachChild(DusmanMenu[j]);
                    }
                    return;
                }
            }
        } else if (e.isActionUp()) {
            for (int i = 0; i <= 9; i++) {
                if (DusmanMenu[i].contains(e.getX(), e.getY())) {
                    for (int x = 0; x < 9; x++) {
                        for (int y = 0; y < 9; y++) {
                            // Every opponent cell with the remembered SiraNo takes the guess, and
                            // setDummyTasNo stores it and redraws that cell.
                            if (wartable[x][y].getSiraNo() == secilenDusmanSiraNo && wartable[x][y].Rakip()) {
                                wartable[x][y].setDummyTasNo(i);
                            }
                        }
                    }
                }
            }
            Secilen = null;
            this.detachChild(1453);
            inSecimmenu = false;
        }
    }

    /**
     * Builds menu row i at y = 75 + i times the row height, with a 0.7-scale opponent sprite of
     * type i and that type's name from Sabitler.tasSabitleri.
     */
    private Sprite altmenuitem(int i, boolean secilimi) {
        Sprite tasust = new Sprite(10, 75, secilimi ? resourcesManager.altMenuSecili : resourcesManager.altMenuNormal, vbom);
        tasust.setTag(1453 + i);
        tasust.setY(75 + tasust.getHeight() * i);
        Sprite r = new Sprite(-5, -10, resourcesManager.r[i], vbom);
        r.setScale(0.7f);
        tasust.attachChild(r);
        tasust.attachChild(new Text(85, 20, resourcesManager.font, Sabitler.tasSabitleri[i].adi, 20, vbom));
        return tasust;
    }

    @Override
    public void onBackKeyPressed() {
        // Goes back to the menu scene first and then shows a loaded interstitial; with no ad
        // ready, only the scene change happens.
        SceneManager.getInstance().loadMenuScene(engine, INSTANCE);
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * new char[count] is filled with '\0', and each of those becomes value; for example, repeat("
     * ", 3) gives three spaces. A zero or negative count, such as when an id is longer than its
     * 50-character field, adds no padding.
     */
    public String repeat(String value, int count) {
        if (count <= 0) return "";
        char[] chars = new char[count];
        return new String(chars).replace("\0", value);

    }

    public void setHud() {
        camera.setHUD(gameHUD);
    }

    /**
     * Reads a saved or received board into wartable and returns the current board as text: 100
     * header characters of two 50-character ids, then 50 characters from CheckKontrol, then 16
     * characters per written cell. Kontrol calls it with "" and version 100, which only rebuilds
     * the header from server and RakipId and writes the board.
     */
    public String getWarTable(String GirisData, int getVersion) {
        String Cikis = "";
        String checkstring = repeat(" ", 100);
        GirisMenu();
        // Text longer than 150 characters carries the 150-character header, which is removed
        // before the pieces are parsed.
        if (GirisData.length() > 150) {
            // A version-1 text arriving on this player's turn holds only the sender's id. That id
            // becomes the first slot and RakipId, this player takes the second slot, and server
            // becomes false.
            if (getVersion == 1 && SiraBende) {
                checkstring = GirisData.substring(0, 50) + Sabitler.PlayerId + repeat(" ", 50 - Sabitler.PlayerId.length());
                server = false;
                RakipId = GirisData.substring(0, 50);
            } else {
                String ch = GirisData.substring(0, 100);
                // Characters 100 to 150 are the move record; setCheckStr splits them into the
                // acting id and the last move.
                CheckKontrol.setCheckStr(GirisData.substring(100, 150));
                checkstring = ch;
                // From version 3 on, the last move is shown with the spinning markers.
                if (getVersion > 2) {
                    EskiHamleler(SiraBende);
                }
                // The first slot decides the side: holding the own id makes this player server,
                // and the other 50 characters become RakipId.
                if(Sabitler.PlayerId.equals(checkstring.substring(0,50).trim())) {
                    server = true;
                    RakipId = checkstring.substring(50);
                } else {
                    server = false;
                    RakipId = checkstring.substring(0,50);
                }

            }
            GirisData = GirisData.substring(150);
        } else {
            // Without a header, version 0 writes the own id padded to 100 characters. Other
            // versions rebuild both slots in the order given by server, each padded to 50.
            if(getVersion == 0) {
                checkstring = Sabitler.PlayerId + repeat(" ", 100 - Sabitler.PlayerId.length());
            } else {
                if (server) {
                    checkstring = Sabitler.PlayerId + repeat(" ", 50 - Sabitler.PlayerId.length()) + RakipId + repeat(" ", 50 - RakipId.length());
                } else {
                    checkstring = RakipId + repeat(" ", 50 - RakipId.length()) + Sabitler.PlayerId + repeat(" ", 50 - Sabitler.PlayerId.length());
                }
            }
        }

        Debug.e("GirisData " + getVersion + " " + GirisData);
        // The body is cut into 16-character records, each parsed with the server flag; a trailing
        // remainder of fewer than 16 characters is ignored.
        if (getVersion > 0 && GirisData.length() > 100) {
            for (int i = 0; i < GirisData.length() / 16; i++) {
                try {
                    String s = GirisData.substring(i * 16, (i + 1) * 16);
                    Debug.e("Ts before " + s + " i=" + i);
                    Taslar ts = new Taslar(s, server);
                    Debug.e("Ts after " + s + " i=" + i);
                    // A version-1 text read by the non-server side only fills cells with Y below
                    // 5, while versions above 1, or version 1 on the server side, fill every cell
                    // a record names.
                    if (ts.Y < 5 && getVersion == 1 && server == false) {
                        wartable[ts.X][ts.Y].setTas(ts);
                    } else if (getVersion > 1 || (getVersion == 1 && server)) {
                        wartable[ts.X][ts.Y].setTas(ts);
                    }
                } catch (IndexOutOfBoundsException e) {
                    Debug.e("Hata1" + e.toString());
                }
            }
        }
        // Every cell with Tasno 0 or more is written, empty ground (10) included. A non-server
        // side writes Reverse() of each piece, so the text always has the server's orientation.
        for (int x = 0; x < 9; x++) {
            for (int y = 0; y < 9; y++) {
                if (wartable[x][y].getTasno() >= 0) {
                    if (server)
                        Cikis += wartable[x][y].getTas().toString();
                    else
                        Cikis += wartable[x][y].getTas().Reverse().toString();
                }
            }
        }

        Debug.e("Cikis " + getVersion + " " + Cikis);
        return checkstring + CheckKontrol.checkler() + Cikis;
    }

    /**
     * Places the two markers on the from and to cells of the last move, as mirrored by
     * CheckKontrol, and runs their animation. The argument is forwarded to the coordinate getters.
     */
    private void EskiHamleler(boolean server) {
        IlkKonum.setPosition(wartable[CheckKontrol.firstx(server)][CheckKontrol.firsty(server)].tas);
        SonKonum.setPosition(wartable[CheckKontrol.secondx(server)][CheckKontrol.secondy(server)].tas);
        IlkKonum.setVisible(true);
        SonKonum.setVisible(true);

        IlkKonum.setAlpha(1);
        SonKonum.setAlpha(1);

        IlkKonum.clearEntityModifiers();

        // Seven 0.7 s spins last 4.9 s. After the fifth spin (3.5 s) a 1.4 s fade starts, ending
        // as the seventh spin finishes, and then the marker is hidden.
        IlkKonum.registerEntityModifier(new LoopEntityModifier(new RotationModifier(0.7f, 0, 360), 7) {
            int adet = 0;

            @Override
            public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
                adet++;
                if (adet == 5) {
                    IlkKonum.registerEntityModifier(new AlphaModifier(1.4f, 1, 0));
                }
                if (adet == 7) {
                    IlkKonum.setVisible(false);
                }
                super.onModifierFinished(pModifier, pItem);
            }
        });
        SonKonum.clearEntityModifiers();
        SonKonum.registerEntityModifier(new LoopEntityModifier(new RotationModifier(0.7f, 0, 360), 7) {
            int adet = 0;

            @Override
            public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
                adet++;
                if (adet == 5) {
                    SonKonum.registerEntityModifier(new AlphaModifier(1.4f, 1, 0));
                }
                if (adet == 7) {
                    SonKonum.setVisible(false);
                }
                super.onModifierFinished(pModifier, pItem);
            }
        });
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    /**
     * Detaches the HUD and the chased entity from the camera shared with other scenes.
     */
    @Override
    public void disposeScene() {


        camera.setHUD(null);
        camera.setChaseEntity(null);
    }

    /**
     * Checks whether a scene point lies on the visible hexagon of a cell sprite in its 100 by 100
     * local space. It rejects the 6-pixel bands at the left and right edges and the four corner
     * triangles. Example: local (50, 50) is accepted, (3, 50) falls in the left band, and (20, 5)
     * lies inside the triangle (0,0)-(49,0)-(0,29).
     */
    private boolean icerdemi(TasObje objemiz, float x, float y) {
        float[] xy = objemiz.tas.convertSceneToLocalCoordinates(x, y);
        if (xy.length > 1) {
            if ((xy[0] >= 0 && xy[0] <= 6) || (xy[0] >= 94 && xy[0] <= 100)) return false;
            else if (Sabitler.PointInTriangle(xy[0], xy[1], 0, 0, 49, 0, 0, 29)) return false;
            else if (Sabitler.PointInTriangle(xy[0], xy[1], 0, 100, 49, 100, 0, 68)) return false;
            else if (Sabitler.PointInTriangle(xy[0], xy[1], 100 / 2, 0, 100, 0, 100, 29)) return false;
            else if (Sabitler.PointInTriangle(xy[0], xy[1], 100 / 2, 100, 100, 100, 100, 100 * 0.68f)) return false;
            else return true;
        } else return false;
    }

    /**
     * Writes only rows 5 to 8, the own half, as 16-character records, including empty-ground cells
     * there; this is the layout format that OrduKaydet saves and YerlestirmeYukle reads.
     */
    private String YerlestimeToString() {
        String Cikis;
        Cikis = "";
        for (int x = 0; x < 9; x++) {
            for (int y = 5; y < 9; y++) {
                if (wartable[x][y].getTasno() >= 0) {
                    Cikis += wartable[x][y].getTas().toString();
                }
            }
        }
        return Cikis;
    }

    /**
     * Each button handler follows one pattern: on down it dims, spins and shows its label; on up
     * it restores and acts; on any other action it restores the alpha and keeps the label. Here
     * the action opens a list of saved layouts through InputText.
     */
    private void OrduListesi(TouchEvent e) {
        if (e.isActionDown()) {
            infoText.setText("Ordu Düzeni Yükle");
            OrduYukle.setAlpha(0.5f);
            Cevir(OrduYukle);
        } else if (e.isActionUp()) {
            infoText.setText("");
            OrduYukle.setAlpha(1f);
            new InputText("Başlık", "Mesaj", "", ResourcesManager.getInstance().activity).showTableList(this);
        } else {
            OrduYukle.setAlpha(1f);
            infoText.setText("Ordu Düzeni Yükle");
            Cevir(OrduYukle);
        }
    }

    /**
     * On release it clears the board and the reserve, then recounts and refreshes the buttons,
     * which brings back the New and Load state.
     */
    private void OrduYeni(TouchEvent e) {
        if (e.isActionDown()) {
            OrduYeni.setAlpha(0.5f);
            infoText.setText("Yeni Ordu Düzeni");
            Cevir(OrduYeni);
        } else if (e.isActionUp()) {
            infoText.setText("");
            YerlestirmeTemizle();
            YerlestimeBittimiKontrolu();
            GirisMenu();
            OrduYeni.setAlpha(1f);
        } else {
            OrduYeni.setAlpha(1f);
            infoText.setText("Yeni Ordu Düzeni");
            Cevir(OrduYeni);
        }
    }

    /**
     * Saves the own half only once every reserve count is zero; otherwise it shows a warning.
     */
    private void OrduKaydet(TouchEvent e) {
        if (e.isActionDown()) {
            OrduKaydet.setAlpha(0.5f);
            infoText.setText("Ordu Düzeni Kaydet");
            Cevir(OrduKaydet);
        } else if (e.isActionUp()) {
            OrduKaydet.setAlpha(1f);
            infoText.setText("");
            if (YerlestimeBittimiKontrolu()) {
                OrduIsleri._OrduKaydet("", 0, YerlestimeToString());
            } else {
                new InputText("UYARI", "Ordu düzenini kayıt etmek için tüm yerleşimi tamamlamalısınız!", "", ResourcesManager.getInstance().activity)
                        .showMessage(new Sabitler.PromptRunnable());
            }
        } else {
            OrduKaydet.setAlpha(1f);
            infoText.setText("Ordu Düzeni Kaydet");
            Cevir(OrduKaydet);
        }
    }

    /**
     * On press it also starts a 25 ms timer that pops the cells listed in Sabitler.Dairesel one
     * after another; release only restores the button.
     */
    private void CancelGame(TouchEvent e) {
        if (e.isActionDown()) {
            CancelGame.setAlpha(0.5f);
            infoText.setText("Pes Et");
            Cevir(CancelGame);
            // Runs on a timer thread every 25 ms, zooming each cell listed in Sabitler.Dairesel in
            // order on the update thread, then cancels itself. Every entry must name a hexagon
            // cell, since placeholder cells have no sprite.
            final Timer t = new Timer();
            t.schedule(new TimerTask() {
                int daireselkonum = 0;

                @Override
                public void run() {
                    final Sprite hucre = wartable[Sabitler.Dairesel[daireselkonum].x][Sabitler.Dairesel[daireselkonum].y].tas;
                    resourcesManager.engine.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            Zoomla(hucre);
                        }
                    });
                    daireselkonum++;
                    if (daireselkonum >= Sabitler.Dairesel.length) {
                        daireselkonum = 0;
                        t.cancel();
                    }

                }
            }, 25, 25);
        } else if (e.isActionUp()) {
            CancelGame.setAlpha(1f);
            infoText.setText("");
        } else {
            CancelGame.setAlpha(1f);
            infoText.setText("Pes Et");
            Cevir(CancelGame);
        }
    }

    /**
     * On release with the placement finished, it leaves placement mode, sets ActiveGameId to "0",
     * undims the upper half, swaps the buttons and asks the activity for a quick match; otherwise
     * it warns.
     */
    private void PlayGame(TouchEvent e) {

        if (e.isActionDown()) {
            PlayGame.setAlpha(0.5f);
            infoText.setText("Oyuna Başla");
            Cevir(PlayGame);
        } else if (e.isActionUp()) {
            PlayGame.setAlpha(1f);
            if (YerlestimeBittimiKontrolu()) {
                YerlestirmeModu = false;
                infoText.setText("");
                ActiveGameId = "0";
                YerlestimeModuEkrani();
                GirisMenu();
                ResourcesManager.getInstance().activity.onQuickMatchClicked();
            } else new InputText("UYARI", "Oyuna başlamak için tüm yerleşimi tamamlamalısınız!", "", ResourcesManager.getInstance().activity)
                    .showMessage(new Sabitler.PromptRunnable());
        } else {
            PlayGame.setAlpha(1f);
            infoText.setText("Oyuna Başla");
            Cevir(PlayGame);
        }
    }

    /**
     * Detaches every cell sprite, replaces each index with a bare TasObje, and then rebuilds the
     * board and reserve through BosEkran.
     */
    private void YerlestirmeTemizle() {
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                detachChild(wartable[i][j].tas);
                wartable[i][j] = new TasObje();
            }
        }
        BosEkran();

    }

    /**
     * Places a saved layout of 16-character records over the current board after refilling the
     * reserve, and returns the input unchanged.
     */
    public String YerlestirmeYukle(String Data) {
        ParkTemizle();
        for (int i = 0; i < Data.length() / 16; i++) {
            try {
                String s = Data.substring(i * 16, (i + 1) * 16);
                Taslar ts = new Taslar(s, true);
                // Empty-ground records need no reserve stock and are placed directly.
                if (ts.Tasno == 10) {
                    wartable[ts.X][ts.Y].setTas(ts);
                } else if (parkmap[ts.Tasno].getAdet() > 0) {
                    wartable[ts.X][ts.Y].setTas(ts);
                    parkmap[ts.Tasno].AdetCikar();
                    // a piece placed later gets a SiraNo past the loaded ones
                    yerlestirmeno = Math.max(yerlestirmeno, ts.SiraNo);
                }
            } catch (IndexOutOfBoundsException x) {
                Debug.e("Hata2" + x.toString());
            }
        }
        YerlestimeBittimiKontrolu();
        GirisMenu();
        return Data;
    }

    /**
     * Sets rows 0 to 4, the opponent half, to 40% alpha in placement mode and to full alpha
     * otherwise.
     */
    private void YerlestimeModuEkrani() {
        for (int x = 0; x < 9; x++) {
            for (int y = 0; y < 5; y++) {
                wartable[x][y].setAlpha(YerlestirmeModu ? 0.4f : 1f);
            }
        }
    }

    /**
     * Adds the nine reserve counts; for example, counts of 0,0,1,0,0,0,0,0,0 give 1, so the
     * placement is not done. The result is stored in YerlestirmeBitti as well as returned.
     */
    private boolean YerlestimeBittimiKontrolu() {
        int adet = 0;
        for (int x = 0; x < 9; x++) adet = adet + parkmap[x].getAdet();
        if (adet == 0) {
            YerlestirmeBitti = true;
            return true;
        } else {
            YerlestirmeBitti = false;
            return false;
        }
    }

    /**
     * Routes each touch in a fixed order: an open guess menu first, then the visible buttons, then
     * the board. Every path returns false.
     */
    @Override
    public boolean onSceneTouchEvent(Scene scene, TouchEvent e) {
        if (inSecimmenu) {
            SecimMenuTouch(e);
            return false;
        }
        if (OrduYukle.isVisible() && OrduYukle.contains(e.getX(), e.getY())) {
            OrduListesi(e);
            return false;
        }
        if (OrduYeni.isVisible() && OrduYeni.contains(e.getX(), e.getY())) {
            OrduYeni(e);
            return false;
        }
        if (OrduKaydet.isVisible() && OrduKaydet.contains(e.getX(), e.getY())) {
            OrduKaydet(e);
            return false;
        }
        if (PlayGame.isVisible() && PlayGame.contains(e.getX(), e.getY())) {
            PlayGame(e);
            return false;
        }
        if (CancelGame.isVisible() && CancelGame.contains(e.getX(), e.getY())) {
            CancelGame(e);
            return false;
        }
        infoText.setText("");
        // Board touches count only in placement mode or once an opponent is known from the header.
        if (YerlestirmeModu || !RakipId.equals("")) {
            if (e.isActionUp()) {
                for (int x = 0; x < 9; x++) {
                    for (int y = 0; y < 9; y++) {
                        if (wartable[x][y].getTasno() >= 0) {
                            // Restores full alpha around every cell, undoing the highlight from
                            // the touch-down wherever the finger was lifted.
                            Komsular(x, y, 1);
                            if(wartable[x][y].tas.contains(e.getX(), e.getY()) && icerdemi(wartable[x][y],e.getX(), e.getY())) {
                                if (YerlestirmeModu) {
                                    // Placement only accepts drops on rows 5 to 8.
                                    if (y > 4) {
                                        if (secilipark >= 0) {
                                            // Dropping a reserve piece onto an own piece returns
                                            // the replaced piece to its reserve slot before the
                                            // new one, with the next SiraNo, takes the cell.
                                            if (wartable[x][y].getTasno() < 10)
                                                parkmap[wartable[x][y].getTasno()].AdetEkle();
                                            wartable[x][y].setTas(secilipark, ++yerlestirmeno, false);
                                            parkmap[secilipark].AdetCikar();
                                            ResourcesManager.getInstance().bosout.play();
                                        } else if (Secilen != null) {
                                            if (!Secilen.equals(x, y)) {
                                                ResourcesManager.getInstance().bosout.play();
                                                Taslar tspop = new Taslar(wartable[x][y].getTas());
                                                wartable[x][y].setTas(wartable[Secilen.x][Secilen.y].getTas());
                                                wartable[Secilen.x][Secilen.y].setTas(tspop);
                                            }
                                            Secilen = null;
                                        }
                                    }
                                    YerlestimeBittimiKontrolu();
                                    GirisMenu();
                                } else {
                                    if (Secilen != null && freemove) {
                                        if (!Secilen.equals(x, y)) {
                                            // The target must be Rakip, which includes empty
                                            // ground, because setTas marks every Tasno 10 cell as
                                            // Rakip, and it must be a legal neighbour.
                                            if (wartable[x][y].Rakip() && HamleYapilabilirmi(Secilen, new Point(x, y))) {
                                                if (wartable[x][y].getTasno() < 10) {
                                                    int D = wartable[x][y].getTasno();
                                                    int V = wartable[Secilen.x][Secilen.y].getTasno();
                                                    // Row V of VurmaMatrix lists, character by
                                                    // character, the types the attacker beats. Example:
                                                    // attacker 3 on defender 5 reads character 5 of row
                                                    // 3, and "1" moves the attacker onto the cell.
                                                    if (Sabitler.VurmaMatrix[V].substring(D, D + 1).equals("1") ) {
                                                        wartable[x][y].setTas(wartable[Secilen.x][Secilen.y].getTas());
                                                    } else if(wartable[x][y].getTasno() == 8) {
                                                        wartable[x][y].setTas(10, true);
                                                    }
                                                } else {
                                                    ResourcesManager.getInstance().bosout.play();
                                                    wartable[x][y].setTas(wartable[Secilen.x][Secilen.y].getTas());
                                                }
                                                // The source cell becomes empty in every outcome,
                                                // after its neighbours' alpha is restored.
                                                Komsular(Secilen.x, Secilen.y, 1);
                                                wartable[Secilen.x][Secilen.y].setTas(10, true);
                                                // Four digits of from and to; for example, a move
                                                // from (4,6) to (4,5) is stored as "4645".
                                                // Coordinates stay below 9, so each takes one digit.
                                                CheckKontrol.SonHamle = String.valueOf(Secilen.x) + String.valueOf(Secilen.y) + String.valueOf(x) + String.valueOf(y);
                                                CheckKontrol.IslemYapanId = Sabitler.PlayerId;
                                                EskiHamleler(false);
                                                SiraBende = false;
                                                // Judges the new board and, as a multiplayer move,
                                                // sends it through the activity.
                                                Kontrol(true,true,true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // In placement, releasing a picked board piece over a reserve slot returns it to
                // that slot and empties the cell.
                if (YerlestirmeModu) {
                    if(Secilen != null) {
                        for (int i = 0; i < 9; i++) {
                            if (parkmap[i].tas.contains(e.getX(), e.getY()) && icerdemi(parkmap[i], e.getX(), e.getY())) {
                                parkmap[wartable[Secilen.x][Secilen.y].getTasno()].AdetEkle();
                                wartable[Secilen.x][Secilen.y].setTas(10, true);
                                ResourcesManager.getInstance().bosout.play();
                                YerlestirmeBitti = false;
                                break;
                            }
                        }
                        GirisMenu();
                    }
                }
                // A reserve piece dropped anywhere snaps back to its slot and has its alpha reset
                // from its count.
                if (secilipark >= 0) {
                    parkmap[secilipark].firstPosition();
                    parkmap[secilipark].setAdetAlpha();
                    secilipark = -1;
                }
                Secilen = null;
            } else if (e.isActionDown()) {
                for (int px = 0; px < 9; px++) {
                    if (parkmap[px].getAdet() > 0 && parkmap[px].tas.contains(e.getX(), e.getY()) && icerdemi(parkmap[px],e.getX(), e.getY())) {
                        secilipark = px;
                        ResourcesManager.getInstance().bosin.play();
                        // Raising the z-index and sorting draws the dragged piece above all other
                        // sprites.
                        parkmap[secilipark].tas.setZIndex(zindexx++);
                        this.sortChildren();
                        parkmap[secilipark].tas.setAlpha(0.5f);
                        break;
                    }
                }

                for (int x = 0; x < 9; x++) {
                    for (int y = 0; y < 9; y++) {
                        if (wartable[x][y].getTasno() >= 0) {
                            if (wartable[x][y].tas.contains(e.getX(), e.getY()) && icerdemi(wartable[x][y],e.getX(), e.getY())) {
                                // Touching an opponent piece remembers its SiraNo and, when moves
                                // are allowed, opens the guess menu at the touch.
                                if(wartable[x][y].Rakip() && wartable[x][y].getTasno() < 10) {
                                    secilenDusmanSiraNo = wartable[x][y].getSiraNo();
                                    if (freemove) SecimMenu(e.getX(), e.getY());
                                }
                                else {
                                    // An own piece is picked only on this player's turn. Its
                                    // opponent or empty neighbours are dimmed as possible targets,
                                    // and a fixed piece dims itself instead.
                                    if (SiraBende && !wartable[x][y].Rakip() && wartable[x][y].getTasno() < 10) {
                                        ResourcesManager.getInstance().bosin.play();
                                        Secilen = new Point(x, y);
                                    }
                                    Komsular(x, y, 0.4f);
                                }
                                // Stops scanning the current column only; the outer loop still
                                // checks the remaining columns.
                                break;
                            }
                        }
                    }
                }
            } else if (e.isActionMove()) {
                // Dragging restarts the pop animation of each cell under the finger on every move
                // event.
                for (int x = 0; x < 9; x++) {
                    for (int y = 0; y < 9; y++) {
                        if (wartable[x][y].getTasno() >= 0) {
                            if (wartable[x][y].tas.contains(e.getX(), e.getY())) {
                                Zoomla(wartable[x][y].tas);
                            }
                        }
                    }
                }
                if (secilipark >= 0) {
                    // Moves the dragged reserve piece up and left by 35 pixels from the finger.
                    parkmap[secilipark].Move(e.getX() - 35, e.getY() - 35);
                }
            }
        }
        return false;
    }

    /**
     * Shows the match state in scoreText and tints the bar of the side whose turn it is. For an
     * active match past version 1 it judges the board without sending it, and only once
     * turnCounter exceeds 1.
     */
    public void OyunDurum(int v, boolean sirabende, int version) {
        String Id = CheckKontrol.IslemYapanId.trim();
        // v is the match status code: 0 waiting, 1 active, 2 complete, 4 canceled
        switch (v) {
            case 2:
                scoreText.setText("Oyun Tamamlandı..");
                Kontrol(false, false, false);
                break;
            case 0:
                scoreText.setText("Rakip atanması bekleniyor..");
                break;
            case 1:
                if (version == 0) scoreText.setText("Yerleştirme Modu");
                else if (version == 1) scoreText.setText("Oyun isteği yollanıyor..");
                else if (mTurnData != null) {
                    if (mTurnData.turnCounter > 1) {
                        Kontrol(false, sirabende, sirabende);
                    }
                }
                // Green goes on the bottom bar on own turn and on the top bar otherwise.
                if (sirabende) {
                    butonlarRec.setColor(0f, 0.5f, 0f, 0.3f);
                    playerRec.setColor(0f, 0f, 0f, 0.3f);
                } else {
                    butonlarRec.setColor(0f, 0f, 0f, 0.3f);
                    playerRec.setColor(0f, 0.5f, 0f, 0.3f);
                }
                break;
            case 4:
                // IslemYapanId "1" is what Kontrol stores for a draw; otherwise the acting id
                // tells whether this player or the opponent ended the match.
                if (Id.equals("1")) {
                    scoreText.setText("Oyun iptal edildi!");
                } else if (Id.equals(Sabitler.PlayerId.trim())) {
                    scoreText.setText("Oyun sizin tarafınızdan iptal edildi!");
                } else {
                    scoreText.setText("Oyun rakip tarafından iptal edildi!");
                }
                break;
        }
    }

    public void setSira(int v, boolean sirabende, int version) {
        // Moves are allowed only for an active match outside version 1. SiraBende takes
        // sirabende whatever the status.
        freemove = false;
        switch (v) {
            case 2:
                freemove = false;
                break;
            case 0:
                freemove = false;
                break;
            case 1:
                freemove = true;
                if (version == 1) freemove = false;
                break;
            case 4:
                freemove = false;
                break;
        }
        SiraBende = sirabende;
    }

    private void createGameOverText() {
        gameOverText = new Text(0, 0, resourcesManager.font, "Game Over!", 50, vbom);
    }

    /**
     * Detaches before attaching, so repeated results never attach the text twice. The text is
     * centred on the camera centre using its width after setText.
     */
    private void displayGameOverText(String myscore) {
        detachChild(gameOverText);
        camera.setChaseEntity(null);
        gameOverText.setText(myscore);
        gameOverText.setPosition(camera.getCenterX() - gameOverText.getWidth() / 2, camera.getCenterY() - gameOverText.getHeight() / 2);
        attachChild(gameOverText);
        gameOverDisplayed = true;
    }

    /**
     * The names and bars are attached to the scene rather than to the HUD, so they move with the
     * scene.
     */
    private void createHUD() {
        scoreText = new Text(10, 120, resourcesManager.font, "Askerlerinizi yerleştirin", 50, vbom);
        RakipAdi = new Text(100, 30, resourcesManager.font, "Rakip", 50, vbom);
        BenimAdim = new Text(100, 30, resourcesManager.font, "Ben", 50, vbom);
        playerRec.attachChild(RakipAdi);
        butonlarRec.attachChild(BenimAdim);
        attachChild(scoreText);
        attachChild(butonlarRec);
        attachChild(playerRec);
        setHud();
    }

    private void createBackground() {
        setBackground(new Background(Color.BLACK));
    }

    /**
     * Sets the alpha and spins the sprite when dimming; restoring to 1 does not spin it.
     */
    private void KomsuEfekt(Sprite spr, float alpha) {
        spr.setAlpha(alpha);
        if (alpha < 1) Cevir(spr);
    }

    /**
     * Dims or restores the six hex neighbours of (x,y) that hold an opponent piece or empty
     * ground: (x-1,y), (x-1,y+1), (x,y-1), (x,y+1), (x+1,y) and (x+1,y-1). A fixed piece affects
     * only itself, and placement mode does nothing.
     */
    private void Komsular(int x, int y, float alpha) {
        if (YerlestirmeModu) return;
        if (wartable[x][y].getTasno() >= 0 && wartable[x][y].Sabit()) {
            KomsuEfekt(wartable[x][y].tas, alpha);
            return;
        }
        if (x - 1 >= 0) {
            if (wartable[x - 1][y].getTasno() >= 0 && wartable[x - 1][y].Rakip())
                KomsuEfekt(wartable[x - 1][y].tas, alpha);
            if (y + 1 <= 8) {
                if (wartable[x - 1][y + 1].getTasno() >= 0 && wartable[x - 1][y + 1].Rakip())
                    KomsuEfekt(wartable[x - 1][y + 1].tas, alpha);
            }
        }
        if (y - 1 >= 0 && wartable[x][y - 1].getTasno() >= 0 && wartable[x][y - 1].Rakip())
            KomsuEfekt(wartable[x][y - 1].tas, alpha);
        if (y + 1 <= 8 && wartable[x][y + 1].getTasno() >= 0 && wartable[x][y + 1].Rakip())
            KomsuEfekt(wartable[x][y + 1].tas, alpha);

        if (x + 1 <= 8) {
            if (wartable[x + 1][y].getTasno() >= 0 && wartable[x + 1][y].Rakip())
                KomsuEfekt(wartable[x + 1][y].tas, alpha);
            if (y - 1 >= 0 && wartable[x + 1][y - 1].getTasno() >= 0 && wartable[x + 1][y - 1].Rakip())
                KomsuEfekt(wartable[x + 1][y - 1].tas, alpha);
        }
    }

    /**
     * In placement, any target in rows 5 to 8 passes the first test. In play a fixed piece cannot
     * move, and the target must be one of the six neighbours used by Komsular. Example: from
     * (4,4), (5,3) is legal and (5,5) is not.
     */
    private boolean HamleYapilabilirmi(Point eskiXY, Point yeniXY) {
        boolean can = false;
        if (YerlestirmeModu)
            can = yeniXY.y > 4;
        else {
            if (wartable[eskiXY.x][eskiXY.y].Sabit()) return false;
            if (eskiXY.x - 1 >= 0) {
                if (yeniXY.equals(eskiXY.x - 1, eskiXY.y)) can = true;
                if (eskiXY.y + 1 <= 8) {
                    if (wartable[eskiXY.x - 1][eskiXY.y + 1].getTasno() >= 0 && yeniXY.equals(eskiXY.x - 1, eskiXY.y + 1))
                        can = true;
                }
            }
            if (eskiXY.y - 1 >= 0) {
                if (wartable[eskiXY.x][eskiXY.y - 1].getTasno() >= 0 && yeniXY.equals(eskiXY.x, eskiXY.y - 1))
                    can = true;
            }
            if (eskiXY.y + 1 <= 8) {
                if (wartable[eskiXY.x][eskiXY.y + 1].getTasno() >= 0 && yeniXY.equals(eskiXY.x, eskiXY.y + 1))
                    can = true;
            }
            if (eskiXY.x + 1 <= 8) {
                if (yeniXY.equals(eskiXY.x + 1, eskiXY.y)) can = true;
                if (eskiXY.y - 1 >= 0) {
                    if (wartable[eskiXY.x + 1][eskiXY.y - 1].getTasno() >= 0 && yeniXY.equals(eskiXY.x + 1, eskiXY.y - 1))
                        can = true;
                }
            }
        }
        if (can) {

            // The target must also be opponent-owned in play, own-side in placement, or empty
            // ground in either mode.
            if ((!YerlestirmeModu && wartable[yeniXY.x][yeniXY.y].Rakip())
                    || (YerlestirmeModu && !wartable[yeniXY.x][yeniXY.y].Rakip())
                    || wartable[yeniXY.x][yeniXY.y].getTasno() == 10) {
                can = true;
            } else {
                can = false;
            }

        }
        return can;
    }

    private Sprite Mesaj() {
        Sprite mesajPencere = new Sprite(0, 0, resourcesManager.cerceveZemin, vbom);
        mesajPencere.setPosition(camera.getCenterX() - mesajPencere.getWidth() / 2, camera.getCenterY() - mesajPencere.getHeight() / 2);
        Text mesaj = new Text(0, 0, resourcesManager.mesajfont, "Oyun Bitti!..", vbom);
        mesaj.setPosition((mesajPencere.getWidth() - mesaj.getWidth()) / 2, (mesajPencere.getHeight() - mesaj.getHeight()) / 2);
        mesajPencere.attachChild(mesaj);
        gameHUD.attachChild(mesajPencere);
        return null;
    }

    /**
     * Searches the guesses linearly by SiraNo; an opponent piece with no guess is drawn as type 9.
     */
    public int GetDummyNo(int siraNo) {
        Log.d("WOA", "GetDummyNo: " + String.valueOf(SiraliDummy.size()));
        for (int i = 0; i < SiraliDummy.size(); i++) {
            if (SiraliDummy.get(i).SiraNo == siraNo) return SiraliDummy.get(i).DummyNo;
        }
        return 9;
    }

    /**
     * Every guess, new or changed, is written to the database; an existing entry for the
     * SiraNo is replaced.
     */
    public void SetDummyNo(int siraNo, int dummyNo) {
        Log.d("WOA", "SetDummyNo: " + String.valueOf(SiraliDummy.size()));
        for (int i = 0; i < SiraliDummy.size(); i++) {
            if (SiraliDummy.get(i).SiraNo == siraNo) {
                SiraliDummy.remove(i);
                break;
            }
        }
        // Only the entry just added is written, so the stored row for this SiraNo takes the new
        // guess.
        SiraliDummy.add(new Sabitler.SiraliTas(siraNo, dummyNo));
        MySQLiteHelper db = new MySQLiteHelper(resourcesManager.activity.getApplicationContext());
        db.setDummyItem(ActiveGameId, SiraliDummy.get(SiraliDummy.size() - 1));
        db.close();
    }

    /**
     * Counts each side's type-0 pieces, bombs (type 8) and types 1 to 7, names a result, and shows
     * it. With clear true it also acts on the result: it sends the board and awards score in
     * multiplayer, or only finishes the match otherwise.
     */
    public Sabitler.SonucType Kontrol(boolean clear, boolean MultiPlayer, boolean Siram) {
        int BYenilmezKare = 0;
        int RYenilmezKare = 0;
        int RTas = 0;
        int BTas = 0;
        int RBomba = 0;
        int BBomba = 0;

        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 9; j++) {
                if (wartable[i][j].Rakip()) {
                    if (wartable[i][j].getTasno() == 0) RYenilmezKare++;
                    else if (wartable[i][j].getTasno() == 8) RBomba++;
                    else if (wartable[i][j].getTasno() > 0 && wartable[i][j].getTasno() < 8) RTas++;
                } else {
                    if (wartable[i][j].getTasno() == 0) BYenilmezKare++;
                    else if (wartable[i][j].getTasno() == 8) BBomba++;
                    else if (wartable[i][j].getTasno() > 0 && wartable[i][j].getTasno() < 8) BTas++;
                }
            }
        }
        // Checked in order, so losing the last own type-0 piece decides the game even if the
        // opponent has lost theirs too. Example: RTas 0, BTas 3, RBomba 2 gives
        // BEN_KAZANDIM_TASFAZLA, while RBomba 3 gives TUM_HAMLE_BENDE.
        if (BYenilmezKare == 0) MacDurumu = Sabitler.SonucType.RAKIP_KAZANDI;
        else if (RYenilmezKare == 0) MacDurumu = Sabitler.SonucType.BEN_KAZANDIM;
        else if (RTas > 0 && BTas > 0) MacDurumu = Sabitler.SonucType.SERBEST;
        else if (RTas == 0 && BTas == 0) MacDurumu = Sabitler.SonucType.BERABERE_BITTI;
        else if (RTas == 0) {
            if (BTas > RBomba) MacDurumu = Sabitler.SonucType.BEN_KAZANDIM_TASFAZLA;
            else MacDurumu = Sabitler.SonucType.TUM_HAMLE_BENDE;
        } else if (BTas == 0) {
            if (RTas > BBomba) MacDurumu = Sabitler.SonucType.RAKIP_KAZANDI_TASFAZLA;
            else MacDurumu = Sabitler.SonucType.TUM_HAMLE_RAKIPTE;
        }
        // Reset on every call, so only a TUM_HAMLE_BENDE result with clear true leaves it set.
        TumHamleHakkiBende = false;
        switch (MacDurumu) {
            case BEN_KAZANDIM:
                displayGameOverText("Ben Kazandım..");
                break;
            case BEN_KAZANDIM_TASFAZLA:
                displayGameOverText("Ben Kazandım.. Asker Sayım Fazla");
                break;
            case SERBEST:
                scoreText.setText((Siram) ? "Sira Sizde" : "Sıra Rakipte");
                break;
            case RAKIP_KAZANDI:
                displayGameOverText("Rakip Kazandı..");
                break;
            case RAKIP_KAZANDI_TASFAZLA:
                displayGameOverText("Rakip Kazandı..Taş Sayısı Fazla");
                break;
            case BERABERE_BITTI:
                displayGameOverText("Berabere Bitti");
                break;
            case TUM_HAMLE_BENDE:
                scoreText.setText("Tüm Hamle Hakkı Bende");
                break;
            case TUM_HAMLE_RAKIPTE:
                scoreText.setText("Tüm Hamle Hakkı Rakipte");
                break;
        }
        // With clear false only the text changes; OyunDurum uses this to show a received board's
        // result without sending anything.
        if (!clear)
            return MacDurumu;
        if (MultiPlayer) {
            // Every multiplayer result sends the board. Score and FinishMatch happen only on a win
            // where Siram is true, or on a draw.
            switch (MacDurumu) {
                case BEN_KAZANDIM:
                    if (Siram) {
                        ResourcesManager.getInstance().activity.SkorEkle(10);
                        ResourcesManager.getInstance().activity.onDoneClicked(getWarTable("", 100), getInstance());
                        ResourcesManager.getInstance().activity.FinishMatch(getInstance());
                    }
                    break;
                case BEN_KAZANDIM_TASFAZLA:
                    if (Siram) {
                        ResourcesManager.getInstance().activity.SkorEkle(10);
                        ResourcesManager.getInstance().activity.onDoneClicked(getWarTable("", 100), getInstance());
                        ResourcesManager.getInstance().activity.FinishMatch(getInstance());
                    }
                    break;
                case RAKIP_KAZANDI:
                    ResourcesManager.getInstance().activity.onDoneClicked(getWarTable("", 100), getInstance());
                    break;
                case RAKIP_KAZANDI_TASFAZLA:
                    ResourcesManager.getInstance().activity.onDoneClicked(getWarTable("", 100), getInstance());
                    break;
                case BERABERE_BITTI:
                    CheckKontrol.IslemYapanId = "1";
                    ResourcesManager.getInstance().activity.SkorEkle(5);
                    ResourcesManager.getInstance().activity.onDoneClicked(getWarTable("", 100), getInstance());
                    ResourcesManager.getInstance().activity.FinishMatch(getInstance());

                    break;
                case SERBEST:
                    ResourcesManager.getInstance().activity.onDoneClicked(getWarTable("", 100), getInstance());
                    break;
                case TUM_HAMLE_BENDE:
                    TumHamleHakkiBende = true;
                    ResourcesManager.getInstance().activity.onDoneClicked(getWarTable("", 100), getInstance());
                    break;
                case TUM_HAMLE_RAKIPTE:
                    ResourcesManager.getInstance().activity.onDoneClicked(getWarTable("", 100), getInstance());
                    break;
            }
        } else {
            // Without multiplayer, the board is sent only when the opponent holds all moves and
            // Siram is true; the other results finish locally.
            switch (MacDurumu) {
                case BEN_KAZANDIM:
                    if (Siram) {
                        ResourcesManager.getInstance().activity.SkorEkle(10);
                        ResourcesManager.getInstance().activity.FinishMatch(getInstance());
                    }
                    SiraBende = false;
                    break;
                case BEN_KAZANDIM_TASFAZLA:
                    if (Siram) {
                        ResourcesManager.getInstance().activity.SkorEkle(10);
                        ResourcesManager.getInstance().activity.FinishMatch(getInstance());
                    }
                    SiraBende = false;
                    break;
                case RAKIP_KAZANDI:
                    SiraBende = false;
                    ResourcesManager.getInstance().activity.FinishMatch(getInstance());
                    break;
                case RAKIP_KAZANDI_TASFAZLA:
                    SiraBende = false;
                    ResourcesManager.getInstance().activity.FinishMatch(getInstance());
                    break;
                case BERABERE_BITTI:
                    CheckKontrol.IslemYapanId = "1";
                    SiraBende = false;
                    ResourcesManager.getInstance().activity.SkorEkle(5);
                    ResourcesManager.getInstance().activity.FinishMatch(getInstance());

                    break;
                case TUM_HAMLE_BENDE:
                    TumHamleHakkiBende = true;
                    break;
                case TUM_HAMLE_RAKIPTE:
                    if (Siram)
                        ResourcesManager.getInstance().activity.onDoneClicked(getWarTable("", 100), getInstance());
                    break;
            }
        }
        return MacDurumu;
    }

    /**
     * Couples one board cell or reserve slot with its sprite and its piece data (type, side,
     * SiraNo, guess). Sprites are attached to and detached from the enclosing scene.
     */
    public class TasObje {

        public Sprite tas;
        Taslar _tas = new Taslar();
        /**
         * adet and dtext are set only by the reserve constructor; board cells keep adet at 0 and
         * have no count label.
         */
        int adet;
        Text dtext;
        float _firstx;
        float _firsty;

        public TasObje() {

        }

        /**
         * Board cell at index (i, j), drawn at the given screen position.
         */
        public TasObje(int i, int j, int Tasno, float firstx, float firsty, VertexBufferObjectManager pVertexBufferObjectManager) {
            createTasObje(i, j, Tasno, firstx, firsty, pVertexBufferObjectManager);
        }

        /**
         * Reserve slot i at y = firsty, with x placed from ortX. Its count starts at the type's
         * maximum from Sabitler.tasSabitleri.
         */
        public TasObje(int i, int j, int Tasno, float firsty, VertexBufferObjectManager pVertexBufferObjectManager) {
            createTasObje(i, j, Tasno, ortX + (i - 4) * cap, firsty, pVertexBufferObjectManager);
            adet = Sabitler.tasSabitleri[_tas.Tasno].max;
            dtext = new Text(32, 100, resourcesManager.font, "x" + String.valueOf(adet), 2, vbom);
            tas.attachChild(dtext);
        }

        /**
         * Type 10 draws the ground texture and any other type draws the own-side texture, scaled
         * to the board's 0.88 by 0.84.
         */
        private void createTasObje(int i, int j, int Tasno, float firstx, float firsty, VertexBufferObjectManager pVertexBufferObjectManager) {
            _firstx = firstx;
            _firsty = firsty;
            if (Tasno == 10) tas = new Sprite(firstx, firsty, resourcesManager.zemin, pVertexBufferObjectManager);
            else
                tas = new Sprite(firstx, firsty, resourcesManager.m[Tasno], pVertexBufferObjectManager);
            _tas = new Taslar(Tasno, i, j, true, true);
            tas.setScaleX(0.88f);
            tas.setScaleY(0.84f);
            attachChild(tas);
        }

        public boolean Rakip() {
            return _tas.Rakip;
        }

        public boolean Sabit() {
            return (Sabitler.tasSabitleri[getTasno()].sabit);
        }

        /**
         * Cells without a piece number of 0 or more are left untouched, which keeps bare
         * placeholders from being used.
         */
        public void setAlpha(float alpha) {
            if (getTasno() >= 0) tas.setAlpha(alpha);
        }

        /**
         * An empty reserve slot shows at half alpha.
         */
        public void setAdetAlpha() {
            if (getTasno() >= 0) {
                if (adet > 0) setAlpha(1f);
                else setAlpha(0.5f);
            }
        }

        public int getAdet() {
            return adet;
        }

        public Taslar getTas() {
            return _tas;
        }

        public Taslar getTas(boolean first) {
            if (first) return _tas;
            else return _tas;
        }

        /**
         * Updates the count label, so it works only on reserve slots, where dtext exists.
         */
        public void AdetEkle() {
            adet++;
            dtext.setText("x" + String.valueOf(adet));
            setAdetAlpha();
        }

        public void AdetCikar() {
            adet--;
            dtext.setText("x" + String.valueOf(adet));
            setAdetAlpha();
        }

        public void Move(float x, float y) {
            tas.setX(x);
            tas.setY(y);
        }

        public int getTasno() {
            return _tas.Tasno;
        }

        public int getSiraNo() {
            return _tas.SiraNo;
        }

        /**
         * Returns the sprite to the position it was created at, which is how a dropped reserve
         * piece snaps home.
         */
        public void firstPosition() {
            Move(_firstx, _firsty);
        }

        /**
         * Stores the guess in the database and redraws the cell with its current type; the texture
         * changes, so a new sprite pops in.
         */
        public void setDummyTasNo(int dm) {
            _tas.DummyNo = dm;
            SetDummyNo(getSiraNo(), dm);
            setTas(getTasno(),Rakip());
        }

        public void setTas(int tasNo, int siraNo, boolean rakip) {
            this._tas.SiraNo = siraNo;
            setTas(tasNo, rakip);
        }

        /**
         * Copies SiraNo, type and side but not DummyNo; the guess is looked up again by SiraNo
         * when the cell is redrawn.
         */
        public void setTas(Taslar taslar) {
            this._tas.SiraNo = taslar.SiraNo;
            setTas(taslar.Tasno, taslar.Rakip);
        }

        /**
         * Changes the piece in place, keeping the sprite's position and scale. A new sprite
         * replaces the old one only when the texture must change, and the replacement pops in.
         */
        public void setTas(int tasNo, boolean rakip) {
            float sx = this.tas.getScaleX();
            float sy = this.tas.getScaleY();
            float x = this.tas.getX();
            float y = this.tas.getY();
            this._tas.Tasno = tasNo;
            // Empty ground always counts as Rakip with SiraNo 0, which lets own pieces move onto
            // it and keeps it out of the guess lookups.
            this._tas.Rakip = rakip || (tasNo == 10);
            if (tasNo == 10) this._tas.SiraNo = 0;
            Debug.e("in tas tasno=" + String.valueOf(tasNo) + " sirano=" + String.valueOf(this.getSiraNo()));
            Sprite oldTas = this.tas;

            if (tasNo == 10) {
                if (!this.tas.getTextureRegion().equals(resourcesManager.zemin))
                    this.tas = new Sprite(x, y, resourcesManager.zemin, this.tas.getVertexBufferObjectManager());
            } else if (this._tas.Rakip) {
                // An opponent piece shows its guessed type, not its real one, and the guess is
                // copied into DummyNo.
                if (!this.tas.getTextureRegion().equals(resourcesManager.r[GetDummyNo(this.getSiraNo())])) {
                    this._tas.DummyNo = GetDummyNo(this.getSiraNo());
                    this.tas = new Sprite(x, y, resourcesManager.r[GetDummyNo(this.getSiraNo())], this.tas.getVertexBufferObjectManager());
                }
            } else {
                if (!this.tas.getTextureRegion().equals(resourcesManager.m[tasNo]))
                    this.tas = new Sprite(x, y, resourcesManager.m[tasNo], this.tas.getVertexBufferObjectManager());
            }
            if (oldTas != this.tas) {
                detachChild(oldTas);
                this.tas.setScaleX(sx);
                this.tas.setScaleY(sy);
                attachChild(this.tas);
                Zoomla(this.tas);
            }
        }
    }

    /**
     * Holds the move record carried in characters 100 to 150 of the board text: a 30-character
     * acting id, then four move digits, padded to 50.
     */
    private class checkclass {
        public String checkstr;
        public String IslemYapanId;
        public String SonHamle;

        /**
         * Starts as 30 spaces, so checkler pads it with nothing.
         */
        public checkclass() {
            IslemYapanId = repeat(" ", 30);
        }

        /**
         * The text must be at least 34 characters long; getWarTable always passes 50.
         */
        private void setCheckStr(String strs) {
            checkstr = strs;
            IslemYapanId = checkstr.substring(0, 30);
            SonHamle = checkstr.substring(30, 34);
        }

        /**
         * Example: id "abc" gives "abc" plus 27 spaces, then "4645", then 16 spaces, 50 characters
         * in all.
         */
        private String checkler() {
            String cks = IslemYapanId + repeat(" ", 30 - IslemYapanId.length()) + SonHamle;
            return cks + repeat(" ", 50 - cks.length());
        }

        /**
         * Reads one digit of SonHamle. A missing or non-digit value gives 0, and a move made by
         * the other player is mirrored through the board centre. Example: SonHamle "3546" from the
         * opponent gives from (5,3) and to (4,2).
         */
        public int firstx(boolean sr) {
            int r = 0;
            try {
                r = Integer.parseInt(SonHamle.substring(0, 1));
            } catch (Exception e) {
            }
            return IslemYapanId.trim().equals(Sabitler.PlayerId.trim()) ? r : 8-r;
        }

        public int firsty(boolean sr) {
            int r = 0;
            try {
                r = Integer.parseInt(SonHamle.substring(1, 2));
            } catch (Exception e) {
            }
            return IslemYapanId.trim().equals(Sabitler.PlayerId.trim()) ? r : 8-r;
        }

        public int secondx(boolean sr) {
            int r = 0;
            try {
                r = Integer.parseInt(SonHamle.substring(2, 3));
            } catch (Exception e) {
            }
            return IslemYapanId.trim().equals(Sabitler.PlayerId.trim()) ? r : 8-r;
        }

        public int secondy(boolean sr) {
            int r = 0;
            try {
                r = Integer.parseInt(SonHamle.substring(3, 4));
            } catch (Exception e) {
            }
            return IslemYapanId.trim().equals(Sabitler.PlayerId.trim()) ? r : 8-r;
        }
    }
}
