/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
	private float mXMin, mYMin;
	private final float mWidth, mHeight;
	private HUD mHUD;
	private IEntity mChaseEntity;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mXMin = pX;
		mYMin = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getXMin() { return mXMin; }
	public float getYMin() { return mYMin; }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public float getCenterX() { return mXMin + mWidth / 2; }
	public float getCenterY() { return mYMin + mHeight / 2; }

	public void setCenter(final float pCenterX, final float pCenterY) {
		mXMin = pCenterX - mWidth / 2;
		mYMin = pCenterY - mHeight / 2;
	}

	public HUD getHUD() { return mHUD; }
	public void setHUD(final HUD pHUD) { mHUD = pHUD; }
	/**
	 * The entity is only stored in this stub, unlike AndEngine, whose camera recentres on the
	 * chased entity each update.
	 */
	public void setChaseEntity(final IEntity pChaseEntity) { mChaseEntity = pChaseEntity; }
}
