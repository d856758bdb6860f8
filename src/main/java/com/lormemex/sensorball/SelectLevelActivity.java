/*
 * Shows a grid of level tiles from 1 to LevelInit.MAX_LEVEL, each marked from the stored highest
 * passed level, and starts the game at a tapped level if it is open. onCreate reads pass_maxLevel
 * once and builds one map per tile for a SimpleAdapter. The click listener checks the same value
 * before saving currentLevel through Store and opening GameActivity.
 */
package com.lormemex.sensorball;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectLevelActivity extends Activity {

	/**
	 * Highest level the player has passed, as read from Store; the default 0 means none is passed,
	 * so only level 1 is open.
	 */
	int pass_maxLevel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题栏
		setContentView(R.layout.level);
		// 初始化参数
		pass_maxLevel = Store.readInt(this, "pass_maxLevel",
				0);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<HashMap<String, Object>>();
		for (int i = 1; i <= LevelInit.MAX_LEVEL; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			map.put("ItemImage", R.drawable.levelbg);
			map.put("ItemText", String.valueOf(i));
			if (i > LevelInit.MAX_LEVEL) {
				map.put("LockImage", R.drawable.lock);
			} else {
				map.put("LockImage", R.drawable.empty);
			}
			// Example with pass_maxLevel 3: tiles 1 to 3 get the passed badge, tile 4 gets the
			// pass badge and no lock, and tiles 5 and up get the lock.
			if (i <= pass_maxLevel) {
				map.put("passed", R.drawable.passed);
				map.put("LockImage", R.drawable.empty);
			} else {
				if (i == pass_maxLevel + 1) {
					map.put("passed", R.drawable.pass);
					map.put("LockImage", R.drawable.empty);
				} else {
					map.put("LockImage", R.drawable.lock);
					map.put("passed", R.drawable.empty);
				}
			}
			lstImageItem.add(map);
		}
		SimpleAdapter saImageItems = new SimpleAdapter(this, lstImageItem,
				R.layout.level_item, new String[] { "ItemImage", "ItemText",
						"LockImage", "passed" }, new int[] { R.id.ItemImage,
						R.id.ItemText, R.id.LockImage, R.id.passed });
		gridview.setAdapter(saImageItems);
		gridview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// position is zero-based, so tile n is position n-1; with pass_maxLevel 3,
				// positions 0 to 3 start a game and taps on locked tiles do nothing.
				if ((position + 1) <= (pass_maxLevel + 1)) {
					Store.writeInt(SelectLevelActivity.this,
							"currentLevel", position + 1);
					// 跳入到游戏界面
					Intent intent = new Intent(SelectLevelActivity.this,
							GameActivity.class);
					startActivity(intent);
					finish();
				}
			}

		});
	}
}
