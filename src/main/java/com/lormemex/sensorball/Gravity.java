/*
 * Turns touch offsets or accelerometer readings into a gravity vector capped at
 * Settings.MAX_GRAVITY_VALUE. It also keeps a half-transparent white arrow whose length follows
 * the vector's size. Either setter updates gravityX, gravityY and angle and rebuilds the path, and
 * onDraw draws that path rotated at a given point.
 */
package com.lormemex.sensorball;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;

public class Gravity {
	/**
	 * Offset, in density-independent units, at which gravity reaches its maximum; larger offsets
	 * are scaled back onto this radius.
	 */
	private static final int MAX_OFFSET = 150;
	Path path;
	Paint paint;
	int[] shapeArray, pathArray;
	int angle;
	float gravityX,gravityY;
	float maxGravity = Settings.MAX_GRAVITY_VALUE,density;
	
	public Gravity() {
		// 箭头形状的顶点坐标(x,y)，0,0为原点
		shapeArray = new int[] { 0, 0, -1, 12, -2, 12, 0, 16, 2, 12, 1, 12 };
		pathArray = new int[shapeArray.length];
		path = new Path();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Style.FILL);
		paint.setColor(Color.WHITE);
		paint.setAlpha(128);
		density=Settings.density;
		paint.setPathEffect(new CornerPathEffect(4*density));
	}
	/**
	 * 
	 * @param x
	 *            touch偏移的运动量，x=(event.getX()-screenWidth/2)/density
	 * @param y
	 *            touch偏移的运动量，y=(event.getY()-screenHeight/2)/density
	 */
	public void setGravityByOffSet(int x, int y) {
		// Example: offset (300, 400) has length 500 > 150, so it is scaled to (90, 120), giving
		// gravity (0.6, 0.8) times maxGravity.
		float offSet = (float) Math.hypot(x, y);
		if (offSet > MAX_OFFSET) {
			x = (int) (x * MAX_OFFSET / offSet);
			y = (int) (y * MAX_OFFSET / offSet);
			offSet = MAX_OFFSET;
		}
		this.gravityX = x * maxGravity / MAX_OFFSET;
		this.gravityY = y * maxGravity / MAX_OFFSET;
		// 记录重力与y轴的夹角
		angle = (int) Math.toDegrees(Math.acos(y / offSet));
		makePath(offSet);
	}

	/**
	 * 
	 * @param x
	 *            sensor event的x
	 * @param y
	 *            sensor event的y
	 */
	public void setGravityBySensor(float x, float y) {
		
		// Axes are swapped: sensor y drives gravityX and sensor x drives gravityY, and a reading
		// of 10 maps to maxGravity.
		gravityX = maxGravity*y / 10;
		gravityY = maxGravity*x / 10;
		float offset = (int) Math.hypot(gravityX, gravityY) * MAX_OFFSET
				/ maxGravity;
		angle = (int) Math.toDegrees(Math.acos(gravityY
				/ (float) Math.hypot(gravityX, gravityY)));
		makePath(offset);
	}

	private void makePath(float offSet) {
		for (int i = 0; i < shapeArray.length; i++) {
			// Scales the vertices so the tip at y=16 lands offSet*density pixels out: offSet 150
			// on density 2 puts it 300 px from the origin.
			pathArray[i] = (int) (shapeArray[i] * offSet* density / 16);
		}
		path.reset();
		path.moveTo(pathArray[0], pathArray[1]);
		for (int i = 2; i < pathArray.length - 1; i += 2) {
			path.lineTo(pathArray[i], pathArray[i + 1]);
		}
		path.close();
	}

	/**
	 * 
	 * @param c
	 * @param x
	 *            gravityX的起始坐标
	 * @param y
	 *            gravityY的起始坐标
	 */
	public void onDraw(Canvas c, int x, int y) {
		c.save();
		c.translate(x, y);
		// The rotation sign is taken from gravityX because angle alone cannot tell left from
		// right.
		if (gravityX > 0)
			c.rotate(-angle);
		else
			c.rotate(angle);
		c.drawPath(path, paint);
		c.restore();
	}
}
