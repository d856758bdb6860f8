/*
 * Loads every ball image once into a shared static array, scaled to a density-based size, and each
 * Ball then picks one at random and draws it centred and rotated on a position supplied at draw
 * time. init must run before any Ball is built, since the constructor reads bitmaps.
 */
package com.lormemex.sensorball;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class Ball {

	public static final int[] TYPES = new 
				int[]{R.drawable.redball,
					  R.drawable.greenball,
					  R.drawable.blueball,
					  R.drawable.golf,
					  R.drawable.baseball,
					  R.drawable.tennis,
					  R.drawable.soccer,
					  R.drawable.earth,
					  R.drawable.brown,
					  R.drawable.beautiful};

	public static Bitmap[] bitmaps = new Bitmap[TYPES.length];

	int index;
	int type;
	int typeIndex;
	public static int RADIUS;
	public static int BASIC_RADIUS = 10;
	private Bitmap bitmap;
	int centerX;
	int centerY;
	
	public static void init(float density, Context context){
		
		// Radius in pixels, e.g. density 1.5 gives 15, so each bitmap becomes 30x30.
		RADIUS = (int)(BASIC_RADIUS * density);
		for(int i=0;i<bitmaps.length;i++){
			
			bitmaps[i] = BitmapFactory.decodeResource(context.getResources(), TYPES[i]);
			bitmaps[i] = Bitmap.createScaledBitmap(bitmaps[i], RADIUS * 2, RADIUS * 2, true);
		}
	}
	
	public Ball(int centerX, int centerY, Context context) {
		
		float density = context.getResources().getDisplayMetrics().density;
		// Math.random is in [0,1), so truncation yields 0 to TYPES.length-1.
		typeIndex = (int) (Math.random() * TYPES.length);
		type = TYPES[typeIndex];
		bitmap = bitmaps[typeIndex];
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public void ondraw(Canvas canvas, BodyInfo info){
		
		// save/restore keeps the rotation from affecting anything drawn afterwards; offsetting by
		// RADIUS centres the image on the rotation point.
		canvas.save();
		canvas.rotate(info.angle, info.x, info.y);
		canvas.drawBitmap(bitmap, info.x-RADIUS, info.y-RADIUS, null);
		canvas.restore();
	}
}
