/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class AlphaModifier extends SingleValueSpanEntityModifier {
	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha);
	}

	@Override
	protected void onSetValue(final Entity pEntity, final float pPercentageDone, final float pAlpha) { pEntity.setAlpha(pAlpha); }
}
