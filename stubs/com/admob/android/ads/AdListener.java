/*
 * Stand-in for the ad SDK's listener: the one event that the stand-in AdView sends.
 */
package com.admob.android.ads;

public interface AdListener {

	void onFailedToReceiveAd(AdView adView);
}
