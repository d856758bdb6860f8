/*
 * Reads and writes int and boolean values by key in one private shared-preferences file, so every
 * screen sees the same settings and progress. Each read returns the given default when the key is
 * absent.
 */
package com.lormemex.sensorball;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the game's settings and progress in the app's shared preferences.
 */
public class Store {
	private static final String NAME = "sensorball";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static int readInt(Context context, String key, int defValue) {
		return preferences(context).getInt(key, defValue);
	}

	public static void writeInt(Context context, String key, int value) {
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// read right after sees the new value.
		preferences(context).edit().putInt(key, value).apply();
	}

	public static boolean readBoolean(Context context, String key,
			boolean defValue) {
		return preferences(context).getBoolean(key, defValue);
	}

	public static void writeBoolean(Context context, String key, boolean value) {
		preferences(context).edit().putBoolean(key, value).apply();
	}
}
