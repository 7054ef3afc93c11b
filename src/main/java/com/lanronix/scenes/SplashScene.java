/*
 * Shows the splash image centred on the camera. It reads splash_region, so
 * ResourcesManager.loadSplashScreen must have run before createScene; disposing it removes only
 * the sprite and leaves the texture for unloadSplashScreen.
 */
package com.lanronix.scenes;

import com.lanronix.manager.SceneManager;
import com.lanronix.warofarmy.BaseScene;

import org.andengine.entity.sprite.Sprite;

public class SplashScene extends BaseScene {
    private Sprite splash;

    @Override
    public void createScene() {
        splash = new Sprite(0, 0, resourcesManager.splash_region, vbom);
        // Centred on the camera in the same way as LoadingScene's text, using the sprite's size.
        splash.setPosition((camera.getWidth() - splash.getWidth()) / 2, (camera.getHeight() - splash.getHeight()) / 2);
        attachChild(splash);
    }

    /**
     * The back key does nothing on the splash.
     */
    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_SPLASH;
    }

    @Override
    public void disposeScene() {
        // The texture region is not touched here, so it can be unloaded on its own.
        detachChild(splash);
        splash = null;
    }
}
