/*
 * Main menu scene: a transparent MenuScene child holds four scaling text items. onMenuItemClicked
 * sends Play to SceneManager.loadGameScene and the other three to methods on
 * resourcesManager.activity.
 */
package com.lanronix.scenes;

import com.lanronix.manager.SceneManager;
import com.lanronix.warofarmy.BaseScene;

import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;

public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {

    private MenuScene menuChildScene;
    /**
     * The IDs run 0 to 3 and double as switch labels. As constant expressions they are inlined, so
     * they hold their values even while BaseScene's constructor runs createScene before this
     * class's field initializers.
     */
    private final int MENU_SIGNIN = 0;
    private final int MENU_PLAY = MENU_SIGNIN + 1;
    private final int MENU_GAMES = MENU_PLAY + 1;
    private final int MENU_LEADER = MENU_GAMES + 1;
    
    /**
     * Built when the class loads, which runs createScene, so ResourcesManager must already hold
     * the camera, font and vbom. SceneManager.createMenuScene makes its own separate instance with
     * new.
     */
    private static final MainMenuScene INSTANCE = new MainMenuScene();

    @Override
    public void createScene() {
        createBackground();
        createMenuChildScene();
    }
    
    /**
     * The back key is ignored on this scene.
     */
    @Override
 	public void onBackKeyPressed() {
 	}
    
    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_MENU;
    }
    
    @Override
    public void disposeScene() {
    }

    private void createBackground() {
    }

    @Override
    public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
        // Returning false for an unknown ID tells MenuScene the click was not handled.
        switch(pMenuItem.getID()) {
            case MENU_PLAY:
                SceneManager.getInstance().loadGameScene(engine);
                return true;
            case MENU_SIGNIN:
                resourcesManager.activity.SignIn();
                return true;
            case MENU_GAMES:
                resourcesManager.activity.CheckGames();
                return true;
            case MENU_LEADER:
            	resourcesManager.activity.onShowLeaderboardsRequested();
            	return true;
            default:
                return false;
        }
    }

    private void createMenuChildScene() {
        menuChildScene = new MenuScene(camera);
        menuChildScene.setPosition(0, 0);
        
        // Each text grows to 1.2 times its size while selected and goes back to 1 otherwise.
        final IMenuItem signInMenuItem = new ScaleMenuItemDecorator(new TextMenuItem(MENU_SIGNIN, resourcesManager.mesajfont, "Sign In", vbom), 1.2f, 1);
        final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new TextMenuItem(MENU_PLAY, resourcesManager.mesajfont, "Play", vbom), 1.2f, 1);
        final IMenuItem gamesMenuItem = new ScaleMenuItemDecorator(new TextMenuItem(MENU_GAMES, resourcesManager.mesajfont, "Games", vbom), 1.2f, 1);
        final IMenuItem leaderMenuItem = new ScaleMenuItemDecorator(new TextMenuItem(MENU_LEADER, resourcesManager.mesajfont, "Leader", vbom), 1.2f, 1);
        
        menuChildScene.addMenuItem(signInMenuItem);
        menuChildScene.addMenuItem(playMenuItem);
        menuChildScene.addMenuItem(gamesMenuItem);
        menuChildScene.addMenuItem(leaderMenuItem);
        
        // buildAnimations lays out the items already added, so it must follow every addMenuItem
        // call. The background is disabled so this scene's own background shows through.
        menuChildScene.buildAnimations();
        menuChildScene.setBackgroundEnabled(false);
        
        menuChildScene.setOnMenuItemClickListener(this);
        setChildScene(menuChildScene);
    }
    
    public static MainMenuScene getInstance() {
        return INSTANCE;
    }
}
