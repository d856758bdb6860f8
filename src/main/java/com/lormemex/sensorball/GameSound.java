/*
 * Static holder for two sound effects: loadSound creates the pool and loads them, the play methods
 * trigger them, and release frees the pool, so loadSound must come first.
 */
package com.lormemex.sensorball;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class GameSound {

	static SoundPool soundPool;
	static int errorId;
	static int bingoId;
	
	public static void loadSound(Context context){
		
		// Up to five simultaneous streams on the music stream.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		errorId = soundPool.load(context, R.raw.error, 1);
		bingoId = soundPool.load(context, R.raw.bingo, 1);
	}
	
	public static void playError(){
		// Full volume on both channels, priority 1, no loop, normal rate.
		soundPool.play(errorId, 1, 1, 1, 0, 1);
	}
	
	public static void playBingo(){
		soundPool.play(bingoId, 1, 1, 1, 0, 1);
	}
	
	public static void release(){
		soundPool.release();
	}
}
