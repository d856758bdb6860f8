/*
 * Java front for a native physics library loaded from lunaNDK when the class is first initialised;
 * every method is implemented natively. Bodies are referred to by int ids from the create methods.
 * Game code creates a world, adds bodies, steps it each frame and destroys it before creating
 * another.
 */
package com.lormemex.sensorball;

public class PhysicsController {
	static {
		System.loadLibrary("lunaNDK");
	}

	public native void createWorld(float gravityX, float gravityY,
			float perMetresValue);

	public native void setGravity(float gravityX, float gravityY);

	public native int createCircle(float centerX, float centerY, float radius,
			float density, float friction, boolean isDynamic);

	public native int createBox(float x, float y, float width, float height);

	public native BodyInfo getBodyInfo(BodyInfo info, int index);

	public native void destroyWorld();

	public native void step(float timeStep, int velocityIterations,
			int positionIterations);
	
	/**
	 * In the game, a CollisionIdKeeper receives the ids of bodies touching the given body.
	 */
	public native void getCollisions(Object collisions,int index);
	
	public native void destroyBody(int index);
	
	public native void createSkeleton(float[] input,int inputSize,int critical);
	
	public native int createTarget(float x,float y,float radius);

	public static final int maxBodySize = 1000;
}
