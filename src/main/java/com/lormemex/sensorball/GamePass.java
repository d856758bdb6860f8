/*
 * Shows a level-complete summary built from the intent's level, score and elapsed milliseconds,
 * records a new best score for that level, and stores the next level number. Any touch on the
 * screen starts a fresh GameActivity and closes this one.
 */
package com.lormemex.sensorball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class GamePass extends Activity implements OnTouchListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.gamepass);
		Intent intent = getIntent();
		int currentLevel = intent.getIntExtra("currentLevel", 1);
		int currentScore = intent.getIntExtra("currentScore", 0);
		
		long time = intent.getLongExtra("tookTime", 0);
		// Milliseconds to seconds, e.g. 12345 becomes 12.345.
		float tookTime = time / 1000f;
		
		// Best score is kept per level, e.g. level 3 uses "best_score_level_3"; only a strictly
		// higher score overwrites it.
		int best = Store.readInt(this, "best_score_level_"+currentLevel, 0);
		
		if(currentScore > best){
			Store.writeInt(this, "best_score_level_"+currentLevel, currentScore);
		}
		
		// The next level is stored unconditionally, whatever the score.
		Store.writeInt(this, "currentLevel", currentLevel+1);
		
		// Three lines, each a label, a space and its value.
		StringBuilder buffer = new StringBuilder();
		buffer.append(getResources().getString(R.string.desc1));
		buffer.append(" ");
		buffer.append(currentLevel);
		buffer.append("\n");
		buffer.append(getResources().getString(R.string.desc2));
		buffer.append(" ");
		buffer.append(currentScore);
		buffer.append("\n");
		buffer.append(getResources().getString(R.string.desc3));
		buffer.append(" ");
		buffer.append(tookTime);
		buffer.append(" s");
		
		TextView tv = (TextView) findViewById(R.id.description);
		
		tv.setText(buffer.toString());
		View v = findViewById(R.id.gamepass);
		v.setOnTouchListener(this);
	}

	public boolean onTouch(View v, MotionEvent event) {
		Intent intent = new Intent();
		intent.setClass(GamePass.this, GameActivity.class);
		startActivity(intent);
		// Finishing here means Back from the new game does not return to this summary.
		finish();
		return false;
	}
	
}
