/*
 * Turns images fetched from a URL into AndEngine sprites clipped to a hexagon. DownloadImageTask
 * downloads and decodes the image on a background thread. Its onPostExecute then passes the image
 * through getRoundedCornerBitmap, which keeps only the pixels inside a drawn six-sided polygon. It
 * wraps the result in a BitmapTextureAtlasSource, loads it into an atlas and swaps the sprite
 * under either the button rectangle or the player rectangle. BitmapTextureAtlasSource copies a
 * bitmap's pixels into an int array, so the atlas can rebuild the bitmap when it loads.
 */
package com.lanronix.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.util.Log;

import com.lanronix.manager.ResourcesManager;
import com.lanronix.warofarmy.R;

import java.io.InputStream;
import java.net.URL;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.util.debug.Debug;

public class BitmapIsleri {
	/**
	 * Draws a regular polygon centred at (cx, cy) with its vertices on a circle of the given
	 * radius, turned by rotation degrees; fewer than three sides draws nothing. Save and restore
	 * keep the translate and rotate from affecting later drawing.
	 */
	private static void drawPolygon(Canvas canvas, float cx, float cy,
			float radius, float sides, float rotation, boolean isInscribed,
			Paint paint) {
		if (sides < 3) {
			return;
		}

		// Angle between neighbouring vertices in radians, a full turn divided by sides; 6 sides
		// gives about 1.047. Negating it for isInscribed visits the vertices in the opposite
		// direction and gives the same shape.
		float theta = 6.2831855F / sides;

		if (isInscribed) {
			theta *= -1;
		}

		canvas.save();
		canvas.translate(cx, cy);
		canvas.rotate(rotation);

		Path path = new Path();

		path.moveTo(radius, 0f); // просчитываем куда идем
		for (int i = 1; i < sides; i++) {

			path.lineTo((float) Math.cos(theta * i) * radius,
					(float) Math.sin(theta * i) * radius);
		}
		path.close(); // закрываем фигуру

		canvas.drawPath(path, paint); // рисуем
		canvas.restore();
	}

	/**
	 * Returns a new ARGB_8888 bitmap of the same size in which only the pixels inside a centred
	 * hexagon are kept. The hexagon's radius is half the width and it is rotated 30 degrees, so a
	 * 100x100 input gets centre (50, 50) and radius 50. The transparent fill plus SRC_IN leave
	 * every pixel outside the polygon transparent.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Bitmap roundedCornerBitmap = BitmapFactory.decodeResource(ResourcesManager.getInstance().activity
				.getResources(), R.drawable.mask);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		drawPolygon(canvas, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f,
				bitmap.getWidth() / 2f, 6, 30, true, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	public static class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
		Sprite icn = null;
		boolean benim=false;
		Rectangle playerRec,butonlarRec;
		int px,py;
		public DownloadImageTask() {
			super();
		}
		
		public DownloadImageTask(boolean isMe, Rectangle butonlar, Rectangle playerR, Sprite icon, int X, int Y) {
			super();
			benim = isMe;
			butonlarRec = butonlar;
			playerRec = playerR;
			icn = icon;
			px = X;
			py = Y;
			
		}
		
		/**
		 * Only the first URL is used. On any error this logs and returns null, and onPostExecute
		 * then fails on the null bitmap inside its try.
		 */
		protected Bitmap doInBackground(String... urls) {
			String urldisplay = urls[0];
			Bitmap mIcon = null;
			try {
				InputStream in = new URL(urldisplay).openStream();
				mIcon = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				Log.e("Error Bitmap 1", e.getMessage());
				e.printStackTrace();
			}
			return mIcon;
		}			
			
		/**
		 * Runs on the UI thread. The atlas is sized to the downloaded image, for example 200x200
		 * for a 200-pixel square picture. The old sprite icn is detached before the new one at
		 * (px, py) is attached, so the icon is swapped rather than stacked.
		 */
		protected void onPostExecute(Bitmap result) {
			try {
				BitmapTextureAtlasSource source = new BitmapTextureAtlasSource(
						BitmapIsleri.getRoundedCornerBitmap(result));
				BitmapTextureAtlas atlas = new BitmapTextureAtlas(
						ResourcesManager.getInstance().activity.getTextureManager(),
						result.getWidth(), result.getHeight());
				atlas.addTextureAtlasSource(source, 0, 0);
				atlas.load();
				TextureRegion icon = TextureRegionFactory
						.createFromSource(atlas, source, 0, 0);

				if (benim) {
					butonlarRec.detachChild(icn);
				} else {
					playerRec.detachChild(icn);
				}

				icn = new Sprite(px, py, icon,
						ResourcesManager.getInstance().vbom);
				
				icn.setWidth(100);
				icn.setHeight(100);
				// The 100x100 sprite scaled this way covers 88 by 84 units.
				icn.setScaleX(0.88f);
				icn.setScaleY(0.84f);

				if (benim) {
					butonlarRec.attachChild(icn);
				} else {
					playerRec.attachChild(icn);
				}
			} catch (Exception ex) {
				Log.e("Error Bitmap 2", ex.getMessage());
				Debug.e(ex.toString());
			}
		}
	}
	
	public static class BitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {
		// ===========================================================
		// Fields
		// ===========================================================

	    private final int[] mColors = new int[this.mTextureWidth * this.mTextureHeight];

		// ===========================================================
		// Constructors
		// ===========================================================

	    public BitmapTextureAtlasSource(final Bitmap bitmap) {
	        // Field initializers run after this super call, so mColors already holds width times
	        // height entries when the loop fills it.
	        super(0 ,0 ,bitmap.getWidth(), bitmap.getHeight());
	    	for(int pixelY = 0; pixelY < this.mTextureHeight; pixelY++) {
	    		for(int pixelX = 0; pixelX < this.mTextureWidth; pixelX++) {
	    			// Row-major layout: pixel (x, y) goes to index y*width + x, so in a
	    			// 4-pixel-wide image, (1, 2) lands at 9.
	    			this.mColors[(pixelY * this.mTextureWidth + pixelX)] = bitmap.getPixel(pixelX, pixelY);
	    		}
	    	}
	    }
		
		@Override
		public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
			// Builds a fresh ARGB_8888 bitmap from the stored pixels on each load, whatever config
			// is requested.
			return Bitmap.createBitmap(this.mColors, this.mTextureWidth, this.mTextureHeight, Bitmap.Config.ARGB_8888);
		}
		
		@Override
		public IBitmapTextureAtlasSource deepCopy() {
			return new BitmapTextureAtlasSource(Bitmap.createBitmap(
					this.mColors, this.mTextureWidth, this.mTextureHeight, Bitmap.Config.ARGB_8888));
		}
	}
}
