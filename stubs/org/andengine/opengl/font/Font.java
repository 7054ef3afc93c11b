/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

/** Measures text by its size: a line is as high as the size and each character about 0.6 of it wide. */
public class Font {
	private final float mSize;

	public Font(final FontManager pFontManager, final Typeface pTypeface, final float pSize, final int pColor) {
		mSize = pSize;
	}

	public float getLineHeight() { return mSize; }
	public float measureText(final String pText) { return pText.length() * mSize * 0.6f; }
	/** Nothing to upload: nothing is drawn. */
	public void load() { }
}
