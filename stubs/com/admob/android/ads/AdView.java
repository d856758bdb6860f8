/*
 * Stand-in for the ad SDK's banner view, which can't be had: a plain empty view that the menu
 * layout can hold. It serves no ad; a listener is told at once that none was received.
 */
package com.admob.android.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		listener.onFailedToReceiveAd(this);
	}
}
