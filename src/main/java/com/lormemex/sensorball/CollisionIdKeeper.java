package com.lormemex.sensorball;

/**
 * Receives from PhysicsController.getCollisions the ids of the bodies touching one body, ended by
 * -1.
 */
public class CollisionIdKeeper {
	public int[] contactIds = new int[PhysicsController.maxBodySize];

	public void clear() {
		for (int i = 0; i < contactIds.length; i++) {
			contactIds[i] = -1;
		}
	}
}
