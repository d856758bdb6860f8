/*
 * Robolectric tests of the game screen. Each test opens level 1 with the intent the level select
 * starts, and drives the game with touches or with accelerometer readings sent through Phone. It
 * then polls until the game thread's effects show up on the main looper. The tests check the
 * activity started next, the values kept in Store, the sounds played and the pause and button
 * behavior. The tests share static state in LevelInit, GameActivity's text views and
 * GameSound.soundPool, and they reach into the game thread's fields before play starts it.
 */
package com.lormemex.sensorball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private ActivityController<GameActivity> controller;
	private GameActivity activity;
	private GameView.GameThread thread;

	@Before
	public void setUp() {
		// The accelerometer and media info must exist before any activity registers its sensor
		// listener or creates its media players.
		Phone.setUp();
	}

	@After
	public void tearDown() {
		// homeClosesGameAndEndsThread destroys the activity itself and sets this to null, so it is
		// not taken through the lifecycle twice.
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	/** Opens level 1 as the level select does; the game starts once visible. */
	private void open() {
		SelectLevelActivity select = Robolectric.setupActivity(SelectLevelActivity.class);
		GridView grid = select.findViewById(R.id.gridview);
		// Position 0 of the grid is level 1.
		grid.performItemClick(null, 0, 0);
		Intent intent = shadowOf(select).getNextStartedActivity();
		// Only create runs here, so tests can change LevelInit and the thread's fields before play
		// makes the game visible.
		controller = Robolectric.buildActivity(GameActivity.class, intent).create();
		activity = controller.get();
		thread = ((GameView) activity.findViewById(R.id.gameview)).getGameThread();
	}

	private void play() {
		controller.start().resume().visible();
	}

	/** Every ball of the level, and every target, gets the same kind. */
	private void oneKind(int ballKind, int targetKind) {
		for (Ball ball : LevelInit.balls) {
			ball.typeIndex = ballKind;
		}
		// counts is kept in step with the balls: when every ball has one kind, that kind's count
		// is the level's whole size.
		Arrays.fill(LevelInit.counts, 0);
		LevelInit.counts[ballKind] = LevelInit.currentSize;
		Arrays.fill(thread.targetTypeIndex, targetKind);
		thread.cycle = 100;
	}

	/**
	 * Checks the condition first, then every 20 ms for up to 20 s. Each round idles the main
	 * looper so that the messages the game thread posts, such as text updates and activity starts,
	 * get handled.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Tilts the phone up to the left, up to the right and down, as a player shakes balls loose. */
	private void shakeUntil(BooleanSupplier done) throws InterruptedException {
		await(() -> {
			// The phase steps every 300 ms through 0, 1 and 2, sending (-10, 3), (-10, -3) and (5,
			// 0); for example, at 900 ms, 900 / 300 = 3 and 3 % 3 gives phase 0.
			long phase = System.currentTimeMillis() / 300 % 3;
			Phone.tilt(phase == 2 ? 5 : -10, phase == 0 ? 3 : phase == 1 ? -3 : 0);
			return done.getAsBoolean();
		});
	}

	private void awaitBallTaken() throws InterruptedException {
		// A ball has been taken once the lives leave their starting 5 or the score leaves 0.
		// Either sound may play, since the ball can go into a matching target or a wrong one.
		await(() -> !GameActivity.lifeText.getText().toString().equals("5")
				|| !GameActivity.scoreText.getText().toString().equals("0"));
		assertTrue(shadowOf(GameSound.soundPool).wasResourcePlayed(R.raw.bingo)
				|| shadowOf(GameSound.soundPool).wasResourcePlayed(R.raw.error));
	}

	@Test
	public void touchTowardTargetTakesBalls() throws InterruptedException {
		// Stored before open, so the game starts already in touch mode.
		Store.writeBoolean(RuntimeEnvironment.getApplication(), "touchMode", true);
		open();
		play();
		View view = activity.findViewById(R.id.gameview);
		// LevelInit.target holds the target's x and y at indexes 0 and 1.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				LevelInit.target[0], LevelInit.target[1], 0));
		awaitBallTaken();
	}

	@Test
	public void tiltTowardTargetTakesBalls() throws InterruptedException {
		open();
		play();
		Phone.tilt(-10, 1);
		awaitBallTaken();

		// Held up with a slight tilt, the arrow points up.
		Gravity gravity = new Gravity();
		gravity.setGravityBySensor(-9.55f, 0.5f);
		assertEquals(177, gravity.angle);
	}

	/** Lets the game thread end and the messages it sent be handled. */
	private void awaitEnd() throws InterruptedException {
		// join waits for the game thread to end; the idle then handles any messages it posted
		// before ending, so a late activity start would show up.
		thread.join();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void allBallsTakenOpensGamePass() throws InterruptedException {
		Store.writeInt(RuntimeEnvironment.getApplication(), "difficulty", R.id.easy);
		open();
		// With balls and targets of the same kind, every ball taken is a match and adds to the
		// score.
		oneKind(3, 3);
		play();
		shakeUntil(activity::isFinishing);
		Intent pass = shadowOf(activity).getNextStartedActivity();
		assertEquals(GamePass.class.getName(), pass.getComponent().getClassName());
		assertEquals(1, pass.getIntExtra("currentLevel", 0));
		int score = pass.getIntExtra("currentScore", 0);
		assertTrue(score > 900 && score <= 1000);
		assertTrue(pass.getLongExtra("tookTime", 0) > 0);
		// Passing level 1 records it as the highest level passed.
		assertEquals(1, Store.readInt(activity, "pass_maxLevel", 0));
		awaitEnd();
		// Nothing more is started once the thread has ended, so the pass screen opens only once.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void lastLifeLostOpensGameOver() throws InterruptedException {
		open();
		// Kind 3 balls meet kind 4 targets, so every ball taken is a wrong one and costs a life.
		oneKind(3, 4);
		// With one life left, the first wrong ball ends the game.
		thread.currentLife = 1;
		// The ball that costs the last life is also the level's last.
		thread.hitCount = LevelInit.balls.length - 1;
		play();
		shakeUntil(activity::isFinishing);
		Intent over = shadowOf(activity).getNextStartedActivity();
		assertEquals(GameOver.class.getName(), over.getComponent().getClassName());
		assertEquals(1, over.getIntExtra("currentLevel", 0));
		assertEquals("0", GameActivity.lifeText.getText().toString());
		assertTrue(shadowOf(GameSound.soundPool).wasResourcePlayed(R.raw.error));
		awaitEnd();
		assertNull(shadowOf(activity).getNextStartedActivity());
		// A lost game records no level as passed.
		assertEquals(0, Store.readInt(activity, "pass_maxLevel", 0));
	}

	@Test
	public void backPausesAndContinueGoesOn() throws InterruptedException {
		open();
		play();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		View pauseView = activity.findViewById(R.id.pauseView);
		assertEquals(View.VISIBLE, pauseView.getVisibility());
		// While paused, the game thread blocks in a wait.
		await(() -> thread.getState() == Thread.State.WAITING);
		// The pause lasts at least 300 ms, which pauseTime has to have counted once continue is
		// pressed.
		Thread.sleep(300);
		activity.findViewById(R.id.continueBtn).performClick();
		assertEquals(View.INVISIBLE, pauseView.getVisibility());
		assertTrue(thread.pauseTime >= 300);
		// After continue, the thread leaves its wait and the game goes on.
		await(() -> thread.getState() != Thread.State.WAITING);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void modeAndMusicButtonsKeepTheirChoice() {
		open();
		play();
		View mode = activity.findViewById(R.id.modeBtn);
		// Each click flips touchMode in the store, shows a toast and swaps the button's image.
		mode.performClick();
		assertTrue(Store.readBoolean(activity, "touchMode", false));
		assertEquals(activity.getString(R.string.touch_des), ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.touch, shadowOf(mode.getBackground()).getCreatedFromResId());
		mode.performClick();
		assertFalse(Store.readBoolean(activity, "touchMode", true));
		assertEquals(R.drawable.sensor, shadowOf(mode.getBackground()).getCreatedFromResId());

		View music = activity.findViewById(R.id.musicBtn);
		AudioManager audio = activity.getSystemService(AudioManager.class);
		// Turning music off mutes the music stream and stores musicOn as false; the next click
		// undoes both.
		music.performClick();
		assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		assertFalse(Store.readBoolean(activity, "musicOn", true));
		assertEquals(R.drawable.musicoff, shadowOf(music.getBackground()).getCreatedFromResId());
		music.performClick();
		assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
		assertTrue(Store.readBoolean(activity, "musicOn", false));
	}

	@Test
	public void aboutShowsDialog() {
		open();
		play();
		activity.findViewById(R.id.aboutBtn).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(activity.getString(R.string.about_message),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void homeClosesGameAndEndsThread() {
		open();
		play();
		assertTrue(thread.isAlive());
		activity.findViewById(R.id.homeBtn).performClick();
		assertTrue(activity.isFinishing());
		// The test takes the activity through the rest of its lifecycle itself, so it can check
		// afterwards that the thread has ended.
		controller.pause().stop().destroy();
		controller = null;
		assertFalse(thread.isAlive());
		// Destroying the game leaves no sensor listener registered.
		assertTrue(shadowOf(activity.getSystemService(SensorManager.class)).getListeners().isEmpty());
	}
}
