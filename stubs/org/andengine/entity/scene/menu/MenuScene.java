/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;

/**
 * The item under the finger is selected while it is down, and clicked when it is released there.
 */
public class MenuScene extends Scene {
	private static final float SPACING = 20;
	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private IOnMenuItemClickListener mOnMenuItemClickListener;
	private IMenuItem mSelectedMenuItem;

	public MenuScene(final Camera pCamera) { mCamera = pCamera; }

	public void addMenuItem(final IMenuItem pMenuItem) {
		mMenuItems.add(pMenuItem);
		attachChild(pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pListener) { mOnMenuItemClickListener = pListener; }

	/** Lays the items out in a column centred on the camera. */
	public void buildAnimations() {
		float height = -SPACING;
		for (IMenuItem item : mMenuItems) height += item.getHeight() + SPACING;
		float y = (mCamera.getHeight() - height) / 2;
		for (IMenuItem item : mMenuItems) {
			item.setPosition((mCamera.getWidth() - item.getWidth()) / 2, y);
			y += item.getHeight() + SPACING;
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		IMenuItem touched = null;
		for (IMenuItem item : mMenuItems) if (item.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) touched = item;
		if (pSceneTouchEvent.isActionUp() || touched != mSelectedMenuItem) {
			if (mSelectedMenuItem != null) mSelectedMenuItem.onUnselected();
			mSelectedMenuItem = pSceneTouchEvent.isActionUp() ? null : touched;
			if (mSelectedMenuItem != null) mSelectedMenuItem.onSelected();
		}
		if (touched != null && pSceneTouchEvent.isActionUp() && mOnMenuItemClickListener != null) {
			return mOnMenuItemClickListener.onMenuItemClicked(this, touched, pSceneTouchEvent.getX() - touched.getX(), pSceneTouchEvent.getY() - touched.getY());
		}
		return touched != null;
	}

	public interface IOnMenuItemClickListener {
		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY);
	}
}
