/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/** Runs once over its duration, setting its value on the entity as the seconds pass. */
public abstract class EntityModifier implements IModifier<IEntity> {
	protected final float mDuration;
	protected float mSecondsElapsed;
	protected boolean mFinished;

	public EntityModifier(final float pDuration) { mDuration = pDuration; }

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) return 0;
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		onSetValue((Entity) pItem, mDuration == 0 ? 1 : mSecondsElapsed / mDuration);
		mFinished = mSecondsElapsed >= mDuration;
		return used;
	}

	public boolean isFinished() { return mFinished; }

	public void reset() {
		mSecondsElapsed = 0;
		mFinished = false;
	}

	protected abstract void onSetValue(Entity pEntity, float pPercentageDone);
}
