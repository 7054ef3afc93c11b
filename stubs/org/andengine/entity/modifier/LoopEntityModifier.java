/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/** Runs its modifier the given number of times; onModifierFinished follows each pass. */
public class LoopEntityModifier extends EntityModifier {
	private final EntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(final EntityModifier pEntityModifier, final int pLoopCount) {
		super(0);
		mEntityModifier = pEntityModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	public float onUpdate(float pSecondsElapsed, final IEntity pItem) {
		final float total = pSecondsElapsed;
		while (!mFinished && pSecondsElapsed > 0) {
			pSecondsElapsed -= mEntityModifier.onUpdate(pSecondsElapsed, pItem);
			if (mEntityModifier.isFinished()) onModifierFinished(mEntityModifier, pItem);
		}
		return total - pSecondsElapsed;
	}

	public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
		if (++mLoop >= mLoopCount) mFinished = true;
		else mEntityModifier.reset();
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentageDone) {
	}
}
