/*
 * Base for every game scene: the constructor copies the engine, activity, vertex buffer manager
 * and camera from ResourcesManager into protected fields, then calls createScene.
 */
package com.lanronix.warofarmy;

import android.app.Activity;

import com.lanronix.manager.ResourcesManager;
import com.lanronix.manager.SceneManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    
    protected Engine engine;
    protected Activity activity;
    protected ResourcesManager resourcesManager;
    protected VertexBufferObjectManager vbom;
    protected BoundCamera camera;
     
    //---------------------------------------------
    // CONSTRUCTOR
    //---------------------------------------------
     
    public BaseScene() {
    	resourcesManager = ResourcesManager.getInstance();
    	engine = resourcesManager.engine;
    	activity = resourcesManager.activity;
    	vbom = resourcesManager.vbom;
    	camera = resourcesManager.camera;
        // Runs before any subclass constructor body or field initializer, so createScene may rely
        // only on these inherited fields and on constant fields.
        createScene();
    }

    public abstract void createScene();
    public abstract void onBackKeyPressed();
    public abstract SceneManager.SceneType getSceneType();
    public abstract void disposeScene();
}
