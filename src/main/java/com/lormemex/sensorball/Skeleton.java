/*
 * Draws a frame bitmap centred on the canvas, then the circle bitmap centred at each point in
 * circles, a flat array of x, y pairs.
 */
package com.lormemex.sensorball;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

/**
 * 框架和圈圈。 骨骼。
 */
public class Skeleton {
	Bitmap frame;
	Bitmap circle;
	float[] circles;

	public Skeleton(float[] circles, Context context, int framesource) {
		frame = BitmapFactory
				.decodeResource(context.getResources(), framesource);
		this.circles = circles;
	}

	public void setCircleBitmap(Context context, int circlesource) {
		circle = BitmapFactory.decodeResource(context.getResources(),
				circlesource);
	}

	public void ondraw(Canvas canvas) {
		// 画框
		int dx = (canvas.getWidth() - frame.getWidth()) / 2;
		int dy = (canvas.getHeight() - frame.getHeight()) / 2;
		canvas.drawBitmap(frame, dx, dy, null);
		// 画圈圈
		if (circles != null) {
			// Steps by two, reading x then y, so circles needs an even length, and setCircleBitmap
			// must have run first so that circle is set.
			for (int i = 0; i < circles.length; i += 2) {
				canvas.drawBitmap(circle, circles[i] - circle.getWidth() / 2,
						circles[i + 1] - circle.getHeight() / 2, null);
			}
		}
	}
}
