package com.lormemex.sensorball;

/**
 * A body's place in the physics world, filled by PhysicsController.getBodyInfo: x and y in screen
 * pixels, angle in degrees.
 */
public class BodyInfo {
	public float x;
	public float y;
	public float angle;
}
