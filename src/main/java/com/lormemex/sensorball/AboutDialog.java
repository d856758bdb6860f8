/*
 * Builds the about dialog, with the app name as title, the about message and an OK button that
 * only dismisses it.
 */
package com.lormemex.sensorball;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The dialog behind the game's about button.
 */
public class AboutDialog {

	public static AlertDialog about(Context context) {
		return new AlertDialog.Builder(context).setTitle(R.string.app_name)
				.setMessage(R.string.about_message)
				.setPositiveButton(android.R.string.ok, null).create();
	}
}
