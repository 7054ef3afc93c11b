/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.modifier.EntityModifier;

/**
 * The entity tree: origin at the top left, scale about the centre. Rotation is kept but, as
 * nothing is drawn, takes no part in hit tests.
 */
public class Entity implements IEntity {
	protected float mX, mY, mWidth, mHeight;
	protected float mScaleX = 1, mScaleY = 1, mRotation, mAlpha = 1, mRed = 1, mGreen = 1, mBlue = 1;
	protected boolean mVisible = true;
	protected int mTag = Integer.MIN_VALUE, mZIndex;
	protected Entity mParent;
	protected final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	// registered from timer threads too (GameScene's give-up spin)
	private final List<EntityModifier> mEntityModifiers = new CopyOnWriteArrayList<EntityModifier>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() { return mX; }
	public float getY() { return mY; }
	public void setX(final float pX) { mX = pX; }
	public void setY(final float pY) { mY = pY; }
	public void setPosition(final float pX, final float pY) { mX = pX; mY = pY; }
	public void setPosition(final IEntity pOther) { setPosition(pOther.getX(), pOther.getY()); }
	public float getWidth() { return mWidth; }
	public float getHeight() { return mHeight; }
	public void setWidth(final float pWidth) { mWidth = pWidth; }
	public void setHeight(final float pHeight) { mHeight = pHeight; }
	public float getWidthScaled() { return mWidth * mScaleX; }
	public float getHeightScaled() { return mHeight * mScaleY; }
	public float getScaleX() { return mScaleX; }
	public float getScaleY() { return mScaleY; }
	public void setScale(final float pScale) { mScaleX = pScale; mScaleY = pScale; }
	public void setScaleX(final float pScaleX) { mScaleX = pScaleX; }
	public void setScaleY(final float pScaleY) { mScaleY = pScaleY; }
	public void setRotation(final float pRotation) { mRotation = pRotation; }
	public void setAlpha(final float pAlpha) { mAlpha = pAlpha; }
	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) { mRed = pRed; mGreen = pGreen; mBlue = pBlue; mAlpha = pAlpha; }
	public boolean isVisible() { return mVisible; }
	public void setVisible(final boolean pVisible) { mVisible = pVisible; }
	public int getTag() { return mTag; }
	public void setTag(final int pTag) { mTag = pTag; }
	public void setZIndex(final int pZIndex) { mZIndex = pZIndex; }
	public int getChildCount() { return mChildren.size(); }
	public Entity getChildByIndex(final int pIndex) { return mChildren.get(pIndex); }

	/**
	 * The cast means only Entity subclasses can be attached in this stub, unlike AndEngine, which
	 * takes any IEntity; anything else throws ClassCastException.
	 */
	public void attachChild(final IEntity pEntity) {
		final Entity child = (Entity) pEntity;
		if (child.mParent != null) throw new IllegalStateException("pEntity already has a parent!");
		child.mParent = this;
		mChildren.add(child);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (pEntity == null || !mChildren.remove(pEntity)) return false;
		((Entity) pEntity).mParent = null;
		return true;
	}

	public IEntity detachChild(final int pTag) {
		final IEntity child = getChildByTag(pTag);
		detachChild(child);
		return child;
	}

	public IEntity getChildByTag(final int pTag) {
		for (Entity child : mChildren) if (child.mTag == pTag) return child;
		return null;
	}

	public void sortChildren() {
		Collections.sort(mChildren, (a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
	}

	public void registerEntityModifier(final EntityModifier pEntityModifier) { mEntityModifiers.add(pEntityModifier); }
	public void clearEntityModifiers() { mEntityModifiers.clear(); }
	public int getEntityModifierCount() { return mEntityModifiers.size(); }

	/** Advances the modifiers, then the children, by the seconds since the last engine update. */
	public void onUpdate(final float pSecondsElapsed) {
		for (EntityModifier modifier : mEntityModifiers) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) mEntityModifiers.remove(modifier);
		}
		for (Entity child : new ArrayList<Entity>(mChildren)) child.onUpdate(pSecondsElapsed);
	}

	/**
	 * A new array comes back on every call here, unlike AndEngine, which reuses one shared array
	 * that the next conversion overwrites.
	 */
	public float[] convertSceneToLocalCoordinates(float pX, float pY) {
		if (mParent != null) {
			final float[] parent = mParent.convertSceneToLocalCoordinates(pX, pY);
			pX = parent[0];
			pY = parent[1];
		}
		final float cx = mWidth / 2, cy = mHeight / 2;
		return new float[] { (pX - mX - cx) / mScaleX + cx, (pY - mY - cy) / mScaleY + cy };
	}

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float cx = mWidth / 2, cy = mHeight / 2;
		final float x = (pX - cx) * mScaleX + cx + mX, y = (pY - cy) * mScaleY + cy + mY;
		return mParent == null ? new float[] { x, y } : mParent.convertLocalToSceneCoordinates(x, y);
	}

	/** The point is in scene coordinates. */
	public boolean contains(final float pX, final float pY) {
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
	}
}
