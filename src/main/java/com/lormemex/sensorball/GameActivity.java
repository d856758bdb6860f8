/*
 * Hosts the game screen: onCreate stores screen size and density in Settings, prepares ball images
 * and sounds, restores the saved control mode and music setting, and wires the buttons.
 * Accelerometer and touch events are forwarded to the game view's thread, each only while its
 * control mode is active. Back or Menu pauses the game and shows the pause panel, and the continue
 * button hides it and resumes. onDestroy releases the sounds and sensor listener, unmutes the
 * music stream and clears the view.
 */
package com.lormemex.sensorball;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class GameActivity extends Activity implements OnTouchListener {

	private SensorManager sensorMgr;
	private Sensor sensor;
	private SensorEventListener lsn;
	private Button continueBtn;
	private Button homeBtn;
	private GameView gameView;
	/**
	 * Held in static fields, set in onCreate, so they can be reached without a reference to the
	 * activity.
	 */
	public static View pauseView;
	public static TextView lifeText;
	public static TextView scoreText;
	private Button modeBtn;
	/**
	 * True means touch events drive the game, false means the accelerometer does; persisted under
	 * "touchMode".
	 */
	private boolean touchMode;
	int currentMode = R.drawable.sensor;
	AudioManager audioMan;
	private Button musicBtn;
	/**
	 * Muting applies to the whole music stream, which is also the stream GameSound plays effects
	 * on.
	 */
	private boolean musicOn;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, as it does here.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		audioMan = (AudioManager)getSystemService(AUDIO_SERVICE);
		// Volume keys then adjust the same stream the sound effects use.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		GameSound.loadSound(this);
		Settings.screenWidth = dm.widthPixels;
		Settings.screenHeight = dm.heightPixels;
		Settings.density = dm.density;
		
		// Must run before any Ball is created, because Ball constructors pick from Ball.bitmaps.
		Ball.init(dm.density, this);
		
		setContentView(R.layout.game_layout);
		// Defaults on first run: accelerometer control, music on.
		touchMode = Store.readBoolean(this, "touchMode", false);
		musicOn = Store.readBoolean(this, "musicOn", true);
		gameView = (GameView) findViewById(R.id.gameview);
		pauseView = findViewById(R.id.pauseView);
		continueBtn = (Button) findViewById(R.id.continueBtn);
		modeBtn = (Button) findViewById(R.id.modeBtn);
		musicBtn = (Button) findViewById(R.id.musicBtn);
		if(touchMode){
			modeBtn.setBackgroundResource(R.drawable.touch);
		} else
			modeBtn.setBackgroundResource(R.drawable.sensor);
		
		if(musicOn){
			audioMan.setStreamMute(AudioManager.STREAM_MUSIC, false);
			musicBtn.setBackgroundResource(R.drawable.musicon);
		}
		else{
			audioMan.setStreamMute(AudioManager.STREAM_MUSIC, true);
			musicBtn.setBackgroundResource(R.drawable.musicoff);
		}
			
		homeBtn = (Button) findViewById(R.id.homeBtn);
		gameView.setFocusable(true);
		gameView.setOnTouchListener(this);
		lifeText = (TextView) findViewById(R.id.life);
		scoreText = (TextView) findViewById(R.id.score);
		sensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
		sensor = sensorMgr.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The listener stays registered in both modes; readings are simply dropped while in touch
		// mode.
		lsn = new SensorEventListener() {
			public void onSensorChanged(SensorEvent e) {

				if(!touchMode)
					gameView.getGameThread().sensor(e);
			}

			public void onAccuracyChanged(Sensor s, int accuracy) {

			}
		};

		sensorMgr.registerListener(lsn, sensor, 
				SensorManager.SENSOR_DELAY_GAME);
		
		
		// Hides the pause panel first, then lets the game thread resume.
		continueBtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				GameActivity.pauseView.setVisibility(View.INVISIBLE);
				gameView.getGameThread().continueGame();
			}
		});
		
		modeBtn.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				// Toggles mode: shows the new mode's description, swaps the icon, flips the flag
				// and persists it so the next launch restores it.
				if(touchMode){
					
					Toast toast = Toast.makeText(getApplicationContext(),
							R.string.sensor_des, 3);  
					toast.setGravity(Gravity.BOTTOM|Gravity.RIGHT, 0, 0);   
					toast.show();
					
					modeBtn.setBackgroundResource(R.drawable.sensor);
					touchMode = false;
					Store.writeBoolean(GameActivity.this, "touchMode", touchMode);
				}
				else{
					Toast toast = Toast.makeText(getApplicationContext(),
							R.string.touch_des, 3);  
					toast.setGravity(Gravity.BOTTOM|Gravity.RIGHT, 0, 0);   
					toast.show();
					
					modeBtn.setBackgroundResource(R.drawable.touch);
					touchMode = true;
					Store.writeBoolean(GameActivity.this, "touchMode", touchMode);
				}
			}
		});
		
		musicBtn.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				
				// Toggles music the same way, muting or unmuting the music stream and saving the
				// choice.
				if(musicOn){
					musicBtn.setBackgroundResource(R.drawable.musicoff);
					musicOn = false;
					audioMan.setStreamMute(AudioManager.STREAM_MUSIC, true);
					Store.writeBoolean(GameActivity.this, "musicOn", musicOn);
				}else{
					musicBtn.setBackgroundResource(R.drawable.musicon);
					musicOn = true;
					audioMan.setStreamMute(AudioManager.STREAM_MUSIC, false);
					Store.writeBoolean(GameActivity.this, "musicOn", musicOn);
				}
			}
		});
		
		homeBtn.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				GameActivity.this.finish();
			}
		});
		
		Button aboutBtn = (Button) findViewById(R.id.aboutBtn);

		aboutBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				AboutDialog.about(GameActivity.this).show();
			}
		});
		
		Store.readInt(this, "difficulty", R.id.medium);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back or Menu pauses the view and reveals the pause panel.
		if ((keyCode == KeyEvent.KEYCODE_MENU)
				|| (keyCode == KeyEvent.KEYCODE_BACK)) {
			gameView.pause();
			pauseView.setVisibility(View.VISIBLE);
		}
		return false;
	}

	
	/**
	 * Always consumes the touch; it reaches the game thread only in touch mode.
	 */
	public boolean onTouch(View v, MotionEvent event) {
		
		if(touchMode){
			
			gameView.getGameThread().touch(event);
		}
		return true;
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		GameSound.release();
		sensorMgr.unregisterListener(lsn);
		// Leaves the music stream unmuted on exit, undoing any mute applied by this screen.
		audioMan.setStreamMute(AudioManager.STREAM_MUSIC, false);
		gameView.clear();
	}
}
