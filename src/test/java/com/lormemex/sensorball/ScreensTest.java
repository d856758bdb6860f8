/*
 * Robolectric tests of the screens around the game: the launcher's menu and its difficulty choice,
 * the level select's locks and progress marks, the tutorial, and the pass and game-over screens.
 * Each test builds its activity, clicks or touches as a player would, and then checks the values
 * kept in Store and the activity started next.
 */
package com.lormemex.sensorball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void launcherStartsMenu() {
		android.content.Context app = RuntimeEnvironment.getApplication();
		// The launch intent is the one the launcher uses, so this checks that the menu is the
		// entry screen.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Menu.class.getName(), launch.getComponent().getClassName());
		Menu menu = Robolectric.buildActivity(Menu.class, launch).setup().get();
		RadioGroup group = menu.findViewById(R.id.radioGroup);
		// With no difficulty stored, medium starts out checked.
		assertEquals(R.id.medium, group.getCheckedRadioButtonId());

		group.check(R.id.hard);
		menu.findViewById(R.id.startBtn).performClick();
		// Start stores the id of the checked button as the difficulty.
		assertEquals(R.id.hard, Store.readInt(menu, "difficulty", 0));
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(SelectLevelActivity.class.getName(), next.getComponent().getClassName());

		menu.findViewById(R.id.tutorial).performClick();
		assertEquals(TutorialActivity.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		// A fresh menu shows the stored choice rather than the default.
		assertEquals(R.id.hard, ((RadioGroup) Robolectric.setupActivity(Menu.class)
				.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
	}

	@Test
	public void levelSelectShowsProgressAndOpensOpenLevels() {
		// With pass_maxLevel at 3, levels 1–3 show as passed, level 4 is open and levels 5 and up
		// are locked.
		Store.writeInt(RuntimeEnvironment.getApplication(), "pass_maxLevel", 3);
		SelectLevelActivity select = Robolectric.setupActivity(SelectLevelActivity.class);
		GridView grid = select.findViewById(R.id.gridview);
		// Idling lets the grid lay out its children before getChildAt is used.
		shadowOf(Looper.getMainLooper()).idle();
		for (int level = 1; level <= 10; level++) {
			View item = grid.getChildAt(level - 1);
			int passed = level <= 3 ? R.drawable.passed : level == 4 ? R.drawable.pass : R.drawable.empty;
			assertEquals(passed, imageOf(item, R.id.passed));
			assertEquals(level <= 4 ? R.drawable.empty : R.drawable.lock, imageOf(item, R.id.LockImage));
		}

		// Position 5 is level 6, which is locked, so nothing starts and the select stays open.
		grid.performItemClick(grid.getChildAt(5), 5, 5);
		assertNull(shadowOf(select).getNextStartedActivity());
		assertFalse(select.isFinishing());
		// Position 3 is level 4, the first level not yet passed; opening it stores currentLevel as
		// 4 and finishes the select.
		grid.performItemClick(grid.getChildAt(3), 3, 3);
		assertEquals(4, Store.readInt(select, "currentLevel", 0));
		assertEquals(GameActivity.class.getName(),
				shadowOf(select).getNextStartedActivity().getComponent().getClassName());
		assertTrue(select.isFinishing());
	}

	private static int imageOf(View item, int id) {
		return shadowOf(((ImageView) item.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void tutorialSureCloses() {
		TutorialActivity tutorial = Robolectric.setupActivity(TutorialActivity.class);
		tutorial.findViewById(R.id.tutorial_sure).performClick();
		assertTrue(tutorial.isFinishing());
	}

	private static Intent result(int level, int score) {
		return new Intent(RuntimeEnvironment.getApplication(), GamePass.class)
				.putExtra("currentLevel", level).putExtra("currentScore", score);
	}

	@Test
	public void gamePassShowsResultKeepsBestAndStartsNextLevel() {
		Store.writeInt(RuntimeEnvironment.getApplication(), "best_score_level_10", 500);
		GamePass pass = Robolectric.buildActivity(GamePass.class,
				result(10, 300).putExtra("tookTime", 12345L)).setup().get();
		// tookTime is in milliseconds, so 12345 is shown as 12.345 s.
		assertEquals("Level: 10\nScore: 300\nTime: 12.345 s",
				((TextView) pass.findViewById(R.id.description)).getText().toString());
		// A score of 300 is below the kept best of 500, so the best stays as it was.
		assertEquals(500, Store.readInt(pass, "best_score_level_10", 0));
		// Passing level 10 stores 11 as the next level.
		assertEquals(11, Store.readInt(pass, "currentLevel", 0));
		Robolectric.buildActivity(GamePass.class, result(10, 800)).setup();
		// A second pass scoring 800 raises the best.
		assertEquals(800, Store.readInt(pass, "best_score_level_10", 0));

		pass.findViewById(R.id.gamepass).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(pass.isFinishing());
		Intent next = shadowOf(pass).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
		// after level 10 comes level 1
		Phone.setUp();
		// Only create runs, which is enough for the game to take the stored level 11 and store 1
		// in its place.
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, next)
				.create();
		assertEquals(1, Store.readInt(pass, "currentLevel", 0));
		game.destroy();
	}

	@Test
	public void gameOverShowsResultAndReplaysOrGoesHome() {
		Store.writeInt(RuntimeEnvironment.getApplication(), "best_score_level_4", 700);
		// The same extras as a pass result, sent to GameOver.
		Intent intent = result(4, 250).setClass(RuntimeEnvironment.getApplication(), GameOver.class);
		GameOver over = Robolectric.buildActivity(GameOver.class, intent).setup().get();
		assertEquals("Level: 4", textOf(over, R.id.currentlevel));
		assertEquals("Score: 250", textOf(over, R.id.over_score));
		// The best score comes from the store, not from the intent.
		assertEquals("Best: 700", textOf(over, R.id.bestscore));
		over.findViewById(R.id.replay).performClick();
		assertTrue(over.isFinishing());
		assertEquals(GameActivity.class.getName(),
				shadowOf(over).getNextStartedActivity().getComponent().getClassName());

		// A new GameOver is needed because the first one has already finished.
		over = Robolectric.buildActivity(GameOver.class, intent).setup().get();
		over.findViewById(R.id.home).performClick();
		assertTrue(over.isFinishing());
		// Home starts nothing; finishing goes back to whatever screen is underneath.
		assertNull(shadowOf(over).getNextStartedActivity());
	}

	private static String textOf(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
