/*
 * Stands in for the phone's media and sensors, which Robolectric lacks: the media info that
 * MediaPlayer.create needs, and an accelerometer whose readings the tests send.
 */
package com.lormemex.sensorball;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

class Phone {
	private static final Sensor accelerometer = ShadowSensor
			.newInstance(Sensor.TYPE_ACCELEROMETER);

	private static SensorManager sensorManager() {
		return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(
				Context.SENSOR_SERVICE);
	}

	static void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		shadowOf(sensorManager()).addSensor(accelerometer);
	}

	/** One accelerometer reading, in m/s^2 along the phone's x, y and z axes. */
	static void tilt(float x, float y) {
		shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(accelerometer).setValues(new float[] { x, y, 9.8f })
				.setTimestamp(System.nanoTime()).build());
	}
}
