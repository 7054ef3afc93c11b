/*
 * Shows a black screen with text centred in the menu font, for while the scene changes. The font
 * is null until ResourcesManager.loadMenuResources has run. The scene holds nothing of its own to
 * free, and it ignores the back key.
 */
package com.lanronix.scenes;

import com.lanronix.manager.SceneManager;
import com.lanronix.warofarmy.BaseScene;

import org.andengine.entity.scene.background.Background;
import org.andengine.entity.text.Text;
import org.andengine.util.color.Color;

public class LoadingScene extends BaseScene {
    @Override
    public void createScene() {
        setBackground(new Background(Color.BLACK));
        Text yukleniyor = new Text(0, 0, resourcesManager.font, "Yükleniyor...", vbom);
        // The text is centred on the camera: for example, with a width of 768 and a text 200
        // pixels wide, x is 284.
        yukleniyor.setPosition((camera.getWidth() - yukleniyor.getWidth()) / 2, (camera.getHeight() - yukleniyor.getHeight()) / 2);
        attachChild(yukleniyor);
    }

    /**
     * The back key does nothing while loading.
     */
    @Override
    public void onBackKeyPressed() {
    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_LOADING;
    }

    @Override
    public void disposeScene() {
    }
}
