package com.lormemex.sensorball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Shown when the lives run out: the level, the score and the level's best score; replay starts
 * the stored level again, home goes back to the menu.
 */
public class GameOver extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.gameover);
		Intent intent = getIntent();
		int currentLevel = intent.getIntExtra("currentLevel", 1);
		int currentScore = intent.getIntExtra("currentScore", 0);
		// The best score that GamePass keeps for this level.
		int best = Store.readInt(this, "best_score_level_" + currentLevel, 0);

		((TextView) findViewById(R.id.currentlevel)).setText(getResources()
				.getString(R.string.desc1) + " " + currentLevel);
		((TextView) findViewById(R.id.over_score)).setText(getResources()
				.getString(R.string.desc2) + " " + currentScore);
		((TextView) findViewById(R.id.bestscore)).setText("Best: " + best);

		findViewById(R.id.replay).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(GameOver.this, GameActivity.class));
				finish();
			}
		});
		findViewById(R.id.home).setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
