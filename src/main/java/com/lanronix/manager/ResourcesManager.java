/*
 * Holds one shared instance that keeps the engine, activity, camera and vertex buffer manager
 * given by prepareManager, and loads the fonts, textures and sounds that scenes read from its
 * public fields. prepareManager must run before any load method, because every load reads
 * activity, and the game load also reads engine. The splash atlas is built afresh on each
 * loadSplashScreen call and unloaded by unloadSplashScreen. The game atlas is built on the first
 * loadGameResources call only, and after that it is just loaded and unloaded again, with
 * GameResourcesLoaded following that state.
 */
package com.lanronix.manager;

import android.graphics.Color;
import android.graphics.Typeface;

import com.lanronix.warofarmy.MainActivity;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final ResourcesManager INSTANCE = new ResourcesManager();

    /**
     * These four are null until prepareManager runs, and each later call replaces all of them.
     */
    public Engine engine;
    public MainActivity activity;
    public BoundCamera camera;
    public VertexBufferObjectManager vbom;

    /**
     * Each font gets its own 256x256 texture, loaded in yaziTipi, at sizes 30, 22 and 56.
     */
    public Font font;
    public Font smallfont;
    public Font mesajfont;

    public TextureRegion splash_region;
    // m: own pieces 0..8, r: opponent pieces as guessed 0..9 (9 unknown)
    public TextureRegion[] m = new TextureRegion[9];
    /**
     * In the game atlas, the m images go in the row at y 0 and the r images in the row at y 100,
     * each 100 pixels to the right of the one before.
     */
    public TextureRegion[] r = new TextureRegion[10];
    public TextureRegion zemin;
    public TextureRegion saridonence;
    public TextureRegion yesildonence;
    public TextureRegion armyload;
    public TextureRegion armynew;
    public TextureRegion armysave;
    public TextureRegion playgame;
    public TextureRegion cancelgame;
    public TextureRegion altMenuNormal;
    public TextureRegion altMenuSecili;
    public TextureRegion cerceveZemin;

    public Sound bosin;
    public Sound bosout;

    /**
     * Set to true at the end of loadGameResources and back to false by unloadGameTextures; nothing
     * in this class reads it.
     */
    public boolean GameResourcesLoaded = false;

    private BitmapTextureAtlas splashTextureAtlas;
    /**
     * Null until the first loadGameResources call, which uses that null as its sign that the
     * regions still have to be built.
     */
    private BitmapTextureAtlas gameTextureAtlas;

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    public void loadMenuResources() {
        // Fonts come after the textures, and each one is loaded to the GPU as soon as it is made.
        loadMenuTextures();
        font = yaziTipi(30);
        smallfont = yaziTipi(22);
        mesajfont = yaziTipi(56);
    }

    /**
     * The menu has no art of its own: its items are text.
     */
    public void loadMenuTextures() {
    }

    /**
     * The regions are made once and stay the same objects across unload and reload, because
     * GameScene compares a cell's region with them.
     */
    public void loadGameResources() {
        // Only the first call builds the regions and sounds; later calls skip to load().
        if (gameTextureAtlas == null) {
            // The base path is a static setting on the factory that loadSplashScreen also sets, so
            // it is set again here in case the splash load ran last.
            BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
            // Slots are 100 pixels apart in x, so ten of them use 1000 of the 1024 pixels; an
            // image wider than 100 pixels would overlap the next slot.
            gameTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 1024, 1024);
            // m has 9 slots and r has 10, so on the pass where i is 9 only r is filled.
            for (int i = 0; i < 10; i++) {
                // For example, when i is 3 this places m3.png at (300, 0) and r3.png at (300,
                // 100).
                if (i < 9) m[i] = bolge(gameTextureAtlas, "m" + i + ".png", i * 100, 0);
                r[i] = bolge(gameTextureAtlas, "r" + i + ".png", i * 100, 100);
            }
            zemin = bolge(gameTextureAtlas, "zemin.png", 0, 200);
            saridonence = bolge(gameTextureAtlas, "saridonence.png", 100, 200);
            yesildonence = bolge(gameTextureAtlas, "yesildonence.png", 200, 200);
            armyload = bolge(gameTextureAtlas, "armyload.png", 300, 200);
            armynew = bolge(gameTextureAtlas, "armynew.png", 400, 200);
            armysave = bolge(gameTextureAtlas, "armysave.png", 500, 200);
            playgame = bolge(gameTextureAtlas, "playgame.png", 600, 200);
            cancelgame = bolge(gameTextureAtlas, "cancelgame.png", 700, 200);
            // These bars start 80 pixels apart (y 300, 380, 460), so each image there must be no
            // taller than 80 pixels.
            altMenuNormal = bolge(gameTextureAtlas, "altmenu_normal.png", 0, 300);
            altMenuSecili = bolge(gameTextureAtlas, "altmenu_secili.png", 0, 380);
            cerceveZemin = bolge(gameTextureAtlas, "cerceve.png", 0, 460);
            SoundFactory.setAssetBasePath("sfx/");
            try {
                bosin = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "bosin.wav");
                bosout = SoundFactory.createSoundFromAsset(engine.getSoundManager(), activity, "bosout.wav");
            } catch (IOException e) {
                Debug.e(e.toString());
            }
        }
        // Runs on every call, including after unloadGameTextures, so the regions made once become
        // usable again without being rebuilt.
        gameTextureAtlas.load();
        GameResourcesLoaded = true;
    }

    public void unloadGameTextures() {
        // Only the texture memory is freed; the atlas and region objects stay in place for the
        // next loadGameResources call, so that call must have run at least once before this.
        gameTextureAtlas.unload();
        GameResourcesLoaded = false;
    }

    public void loadSplashScreen() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // A new 512x512 atlas each time; the one from the previous call is simply replaced.
        splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 512, 512);
        splash_region = bolge(splashTextureAtlas, "splash.png", 0, 0);
        splashTextureAtlas.load();
    }

    public void unloadSplashScreen() {
        // splash_region is cleared so that nothing new can be drawn from the unloaded texture;
        // this needs loadSplashScreen to have run first.
        splashTextureAtlas.unload();
        splash_region = null;
    }

    private TextureRegion bolge(BitmapTextureAtlas atlas, String dosya, int x, int y) {
        // Places the image, read from the current asset base path, at (x, y) inside the given
        // atlas.
        return BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, activity, dosya, x, y);
    }

    private Font yaziTipi(float boyut) {
        // Bold default typeface in white; the font is loaded at once so that Text objects can use
        // it as soon as this returns.
        Font yazi = FontFactory.create(activity.getFontManager(), activity.getTextureManager(), 256, 256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), boyut, Color.WHITE);
        yazi.load();
        return yazi;
    }

    /**
     * Hands the manager what the scenes read from it; called before any scene is made.
     */
    public static void prepareManager(Engine engine, MainActivity activity, BoundCamera camera, VertexBufferObjectManager vbom) {
        // Each call overwrites all four fields on the single instance.
        getInstance().engine = engine;
        getInstance().activity = activity;
        getInstance().camera = camera;
        getInstance().vbom = vbom;
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------

    public static ResourcesManager getInstance() {
        return INSTANCE;
    }
}
