/*
 * Holds the app's scenes and switches the engine between them, as one shared instance reached
 * through getInstance. Startup runs createSplashScene, which hands the splash to the engine
 * through its callback. createMenuScene then loads menu resources, builds the menu and loading
 * scenes, shows the menu and frees the splash. Game scenes are kept in Oyunlar, keyed by
 * ActiveGameId, and reused when the same id is asked for again; loadMenuScene goes back to the
 * menu through the loading scene. Several steps run inside one-shot 0.1 second timer handlers
 * registered on the engine, so that work happens on a later engine update rather than in the
 * caller.
 */
package com.lanronix.manager;

import com.lanronix.scenes.LoadingScene;
import com.lanronix.scenes.MainMenuScene;
import com.lanronix.scenes.SplashScene;
import com.lanronix.warofarmy.BaseScene;
import com.lanronix.warofarmy.GameScene;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.ui.IGameInterface;

public class SceneManager {
	//---------------------------------------------
	// SCENES
	//---------------------------------------------
    public enum SceneType {
        SCENE_SPLASH,
        SCENE_MENU,
        SCENE_GAME,
        SCENE_LOADING,
    }
    
    /**
     * Each GameScene built by either loadGameScene is added here. getGameScene searches the list:
     * loadGameScene(Engine) looks up "-1" and the match overload looks up the match id.
     */
    public ArrayList<GameScene> Oyunlar = new ArrayList<GameScene>();
    
    /**
     * Each slot stays null until its create method runs, and disposeSplashScene nulls splashScene
     * again. Callers of setScene(SceneType) must only ask for a slot that is currently filled,
     * since setScene(BaseScene) reads getSceneType from it.
     */
    private BaseScene splashScene;
    private BaseScene menuScene;  
    private BaseScene gameScene;
    private BaseScene loadingScene;

    
    

    private static final SceneManager INSTANCE = new SceneManager();
    
    /**
     * Starts as SCENE_SPLASH to match the scene createSplashScene installs, since that method sets
     * currentScene but not this field.
     */
    private SceneType currentSceneType = SceneType.SCENE_SPLASH;
    
    private BaseScene currentScene;
    
    /**
     * Read once, when INSTANCE is built; setScene instead fetches the engine from ResourcesManager
     * on every call.
     */
    private Engine engine = ResourcesManager.getInstance().engine;
    
    /**
     * Hands the scene to the engine first, then records it and its type so getCurrentScene and
     * getCurrentSceneType report what is on screen. The scene must be non-null.
     */
    public void setScene(BaseScene scene) {
        ResourcesManager.getInstance().engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }
    
    /**
     * Maps a type to its stored slot; the default branch leaves the engine unchanged.
     */
    public void setScene(SceneType sceneType) {
        switch (sceneType) {
            case SCENE_MENU:
                setScene(menuScene);
                break;
            case SCENE_GAME:
                setScene(gameScene);
                break;
            case SCENE_SPLASH:
                setScene(splashScene);
                break;
            case SCENE_LOADING:
               	setScene(loadingScene);
               	break;
            default:
                break;
        }
    }

    /**
     * Menu resources load before MainMenuScene is constructed because BaseScene's constructor
     * calls createScene at once, and the menu's createScene reads resourcesManager fields such as
     * mesajfont. The splash is disposed only after the menu is on screen, so the engine is never
     * left holding a disposed scene.
     */
    public void createMenuScene() {
        ResourcesManager.getInstance().loadMenuResources();
        menuScene = new MainMenuScene();
        loadingScene = new LoadingScene();
        SceneManager.getInstance().setScene(menuScene);
        disposeSplashScene();
    }
    
    /**
     * The splash goes back through the engine's creation callback rather than setScene, so the
     * engine takes it as its first scene.
     */
    public void createSplashScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) {
        ResourcesManager.getInstance().loadSplashScreen();
        splashScene = new SplashScene();
        currentScene = splashScene;
        pOnCreateSceneCallback.onCreateSceneFinished(splashScene);
    }
    
    /**
     * Must run once, after the splash is off screen; a second call would call disposeScene on the
     * nulled field and throw.
     */
    public void disposeSplashScene() {
        ResourcesManager.getInstance().unloadSplashScreen();
        splashScene.disposeScene();
        splashScene = null;
    }
    
    public void createGameScene(final Engine mEngine) {
        // The timer fires once, 0.1 s later, and unregisters itself first so it cannot fire again.
        // The new scene is stored in gameScene but not shown.
        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
	        @Override
	        public void onTimePassed(final TimerHandler pTimerHandler) {
	            mEngine.unregisterUpdateHandler(pTimerHandler);
	            ResourcesManager.getInstance().loadGameResources();
	            gameScene = new GameScene();
	        }
        }));
    }
    
	/**
	 * Linear search that returns the first scene whose ActiveGameId equals GameID, or null when
	 * none does.
	 */
	public GameScene getGameScene(String GameID) {
		for (GameScene gs : Oyunlar)
			if (gs.ActiveGameId.equals(GameID))
				return gs;
		return null;
	}

    
    
    public void loadGameScene(final Engine mEngine) {
        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
	        @Override
	        public void onTimePassed(final TimerHandler pTimerHandler) {
	            mEngine.unregisterUpdateHandler(pTimerHandler);
	            
	            // The GameResourcesLoaded flag keeps game resources from loading a second time
	            // when another game scene is opened.
	            if (!ResourcesManager.getInstance().GameResourcesLoaded)
	            	ResourcesManager.getInstance().loadGameResources();
	            // Reuses an existing local game and only rebuilds its HUD through setHud.
	            // Otherwise it creates one and registers it, so the next call finds it.
	            GameScene oyun = getGameScene("-1");
	            if (oyun==null) {
		            oyun=new GameScene();
		            Oyunlar.add(oyun);
	            } else {
	            	oyun.setHud();
	            }
	            
	            setScene(oyun);
	        }
        }));
    }
    
    
    /**
     * Runs at once on the caller's thread and does not change the shown scene; the caller gets the
     * scene to display. UrunID is used only when a new scene is built, and an existing scene for
     * the same match id is returned as is.
     */
    public GameScene loadGameScene(TurnBasedMatch match, final Engine mEngine, final String UrunID) {
        if (!ResourcesManager.getInstance().GameResourcesLoaded)
        	ResourcesManager.getInstance().loadGameResources();
        GameScene oyun = getGameScene(match.getMatchId());
        if (oyun==null) {
            oyun=new GameScene(match,UrunID);
            Oyunlar.add(oyun);
        }
        return oyun;
    }

    
    /**
     * Shows the loading scene before disposing the game scene and unloading its textures, so the
     * engine never draws a disposed scene. Menu textures are reloaded and the menu shown 0.1 s
     * later, in a one-shot timer.
     */
    public void loadMenuScene(final Engine mEngine, GameScene sc) {
    	setScene(loadingScene);
    	sc.disposeScene();
    	ResourcesManager.getInstance().unloadGameTextures();
        mEngine.registerUpdateHandler(new TimerHandler(0.1f, new ITimerCallback() {
	        @Override
	        public void onTimePassed(final TimerHandler pTimerHandler) {
	            mEngine.unregisterUpdateHandler(pTimerHandler);
	            ResourcesManager.getInstance().loadMenuTextures();
	            setScene(menuScene);
	        }
        }));
		// Runs right away, before the timer has brought the menu back.
		ResourcesManager.getInstance().activity.requestNewBanner();
        
    }
    
    public static SceneManager getInstance() {
        return INSTANCE;
    }
    
    public SceneType getCurrentSceneType() {
        return currentSceneType;
    }
    
    public BaseScene getCurrentScene() {
        return currentScene;
    }
}
