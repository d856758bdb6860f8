/*
 * Stand-in for the ad SDK's settings: the stand-in serves no ads, so the publisher id and the test
 * devices are taken and not used.
 */
package com.admob.android.ads;

public class AdManager {

	public static void setPublisherId(String publisherId) {
	}

	public static void setTestDevices(String[] devices) {
	}
}
