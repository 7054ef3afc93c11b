/* Stand-in for AndEngine (GLES2 branch), which no registry here serves: same package, names and signatures as the calls; it draws nothing. */
package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

public interface IBitmapTextureAtlasSource {
	int getTextureWidth();
	int getTextureHeight();
	IBitmapTextureAtlasSource deepCopy();
	Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig);
}
