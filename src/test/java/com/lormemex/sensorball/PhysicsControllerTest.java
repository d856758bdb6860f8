/*
 * Tests PhysicsController directly, with no activity. Each test creates a world, adds walls,
 * targets or balls, steps it at 1/60 s, and reads back positions with getBodyInfo and contacts
 * with getCollisions. The @After hook destroys the world, so every test starts fresh.
 */
package com.lormemex.sensorball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhysicsControllerTest {
	private final PhysicsController controller = new PhysicsController();
	private final BodyInfo info = new BodyInfo();

	@After
	public void destroyWorld() {
		controller.destroyWorld();
	}

	private int ball;

	/** Drops a ball from (200, 100) onto the walls for five seconds; returns where it ends. */
	private float yAfterFall(float[] skeleton) {
		controller.createWorld(0, 80, 10);
		controller.createSkeleton(skeleton, skeleton.length, LevelInit.CRITICAL);
		ball = controller.createCircle(200, 100, 10, 0.2f, 0.2f, true);
		// 300 steps of 1/60 s make the five seconds.
		for (int i = 0; i < 300; i++) {
			controller.step(1 / 60f, 10, 10);
		}
		return controller.getBodyInfo(info, ball).y;
	}

	@Test
	public void ballRollsIntoTargetAndIsDestroyed() {
		controller.createWorld(0, 0, 10);
		controller.setGravity(0, 80);
		int target = controller.createTarget(100, 200, 10);
		ball = controller.createCircle(100, 100, 10, 0.2f, 0.2f, true);
		// getBodyInfo gives null for an id that has no body.
		assertNull(controller.getBodyInfo(info, ball + 1));
		CollisionIdKeeper keeper = new CollisionIdKeeper();
		int steps = 0;
		do {
			controller.step(1 / 60f, 10, 10);
			keeper.clear();
			controller.getCollisions(keeper, target);
		} while (keeper.contactIds[0] == -1 && ++steps < 120);
		assertEquals(ball, keeper.contactIds[0]);
		// -1 ends the list, so the ball is the only body touching the target.
		assertEquals(-1, keeper.contactIds[1]);
		for (int i = 0; i < 30; i++) {
			controller.step(1 / 60f, 10, 10);
		}
		// rolls on through the target, without bouncing off
		assertTrue(controller.getBodyInfo(info, ball).y > 220);

		controller.destroyBody(ball);
		assertNull(controller.getBodyInfo(info, ball));
	}

	@Test
	public void ballComesToRestOnSkeletonWall() {
		float y = yAfterFall(new float[] { 0, 200, 400, 200 });
		// The wall lies at y = 200 and the ball's radius is 10, so its center comes to rest near
		// 190.
		assertEquals(190, y, 1.5f);
		controller.step(1 / 60f, 10, 10);
		assertEquals(y, controller.getBodyInfo(info, ball).y, 0.1f);
	}

	@Test
	public void markerSplitsPolylines() {
		// CRITICAL between the points splits the walls into 0–100 and 300–400, so the ball at x =
		// 200 falls through the gap and ends up past 300.
		assertTrue(yAfterFall(new float[] { 0, 200, 100, 200, LevelInit.CRITICAL,
				300, 200, 400, 200 }) > 300);
	}
}
