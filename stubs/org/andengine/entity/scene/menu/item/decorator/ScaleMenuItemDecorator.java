/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.menu.item.IMenuItem;

/** Holds the item as its only child, of the same size, and scales it while selected. */
public class ScaleMenuItemDecorator extends Entity implements IMenuItem {
	private final IMenuItem mMenuItem;
	private final float mSelectedScale, mUnselectedScale;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
		mMenuItem = pMenuItem;
		mSelectedScale = pSelectedScale;
		mUnselectedScale = pUnselectedScale;
		attachChild(pMenuItem);
		setWidth(pMenuItem.getWidth());
		setHeight(pMenuItem.getHeight());
		setScale(pUnselectedScale);
	}

	public int getID() { return mMenuItem.getID(); }
	public void onSelected() { setScale(mSelectedScale); mMenuItem.onSelected(); }
	public void onUnselected() { setScale(mUnselectedScale); mMenuItem.onUnselected(); }
}
