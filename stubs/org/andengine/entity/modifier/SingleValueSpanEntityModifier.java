/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

/** Moves one value from its start to its end over the duration. */
public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	private final float mFromValue, mValueSpan;

	public SingleValueSpanEntityModifier(final float pDuration, final float pFromValue, final float pToValue) {
		super(pDuration);
		mFromValue = pFromValue;
		mValueSpan = pToValue - pFromValue;
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentageDone) { onSetValue(pEntity, pPercentageDone, mFromValue + mValueSpan * pPercentageDone); }

	protected abstract void onSetValue(Entity pEntity, float pPercentageDone, float pValue);
}
