/*
 * Holds shared game constants and screen metrics; screenWidth, screenHeight and density are
 * mutable statics that get no value here.
 */
package com.lormemex.sensorball;

public class Settings {
	public static final int MINUS_SCORE_SECOND = 1;

	/** 每次击中得100分 */
	public static final int SCORE_PER_HIT = 100;

	/** 屏幕的宽高 */
	public static int screenWidth;
	public static int screenHeight;

	public static final float SCALE = 10;
	/** 时间间隔，对应60fps */
	public static final float STEPTIME = 1 / 60f;
	/** 最大传感器值 */
	public static final float MAX_GRAVITY_VALUE = 80.0f;
	/** 密度 */
	public static float density;

}
