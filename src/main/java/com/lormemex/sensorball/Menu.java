/*
 * Start menu, shown fullscreen without a title and with the screen kept on. It restores the stored
 * difficulty into the radio group, saves the current choice when Start opens level selection, and
 * opens the tutorial. It also configures the AdMob banner, whose listener only logs. Difficulty is
 * stored as the checked radio button's view id, defaulting to the medium button.
 */
package com.lormemex.sensorball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;

import com.admob.android.ads.AdListener;
import com.admob.android.ads.AdManager;
import com.admob.android.ads.AdView;

public class Menu extends Activity {
	/**
	 * 游戏开始菜单的初始化:广告及按钮监听
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
		// Must run before setContentView, or Android throws an AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 背光灯长亮
		setContentView(R.layout.menu);
		// 难度选择
		final RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		// The stored value is a view id, so check() selects that button directly.
		radioGroup.check(Store.readInt(Menu.this, "difficulty",
				R.id.medium));

		// 开始游戏按钮
		Button startBtn = (Button) findViewById(R.id.startBtn);
		// 广告的Publisher ID
		AdManager.setPublisherId("YOUR_ADMOB_PUBLISHER_ID");
		// 设置测试设备
		AdManager.setTestDevices(new String[] { "emulator", // 模拟器
		});

		// 开始游戏按钮"动作监听器"---跳转到游戏选择关卡界面
		startBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 显示选择关卡界面
				Intent i = new Intent(Menu.this, SelectLevelActivity.class);
				// Saved before the level selection opens, so returning here restores the same
				// choice.
				Store.writeInt(Menu.this, "difficulty",
						radioGroup.getCheckedRadioButtonId());
				startActivity(i);
			}
		});
		// 游戏教程
		Button tutorialBtn = (Button) findViewById(R.id.tutorial);
		// 教程按钮"动作监听器"---跳转到教程界面
		tutorialBtn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// 显示教程界面
				Intent i = new Intent(Menu.this, TutorialActivity.class);
				startActivity(i);
			}
		});
		// 显示广告条
		AdView ad = (AdView) findViewById(R.id.ad);
		// All four callbacks only write a log line at error level.
		ad.setAdListener(new AdListener() {

			public void onFailedToReceiveAd(AdView adView) {
				Log.e("onFailedToReceiveAd", "onFailedToReceiveAd");
			}

			public void onFailedToReceiveRefreshedAd(AdView adView) {
				Log.e("onFailedToReceiveRefreshedAd",
						"onFailedToReceiveRefreshedAd");
			}

			public void onReceiveAd(AdView adView) {
				Log.e("onReceiveAd", "onReceiveAd");
			}

			public void onReceiveRefreshedAd(AdView adView) {
				Log.e("onReceiveRefreshedAd", "onReceiveRefreshedAd");
			}

		});
	}
}
