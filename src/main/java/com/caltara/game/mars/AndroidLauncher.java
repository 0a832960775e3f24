/*
 * Android entry point: creates both billing helpers before the game starts, records whether a
 * network connection exists, then starts the game loop.
 */
package com.caltara.game.mars;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.mygdx.game.state.GameFlags;
import com.mygdx.main.MyGdxGame;

public class AndroidLauncher extends AndroidApplication {
	/** 电信与移动计费, 商店调用 setSend */
	public static SMS_DianXin smsDianXin;
	public static SMS_YD smsYD;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		smsDianXin = new SMS_DianXin(this);
		smsYD = new SMS_YD(this);
		// Checked once at launch; a null active network counts as offline.
		NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		MyGdxGame.isNetwork = info != null && info.isConnected();
		initialize(new MyGdxGame(), new AndroidApplicationConfiguration());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameFlags.exiting = true;
			smsDianXin.exit();
			// Returning true consumes the back key, so the default activity handling does not run.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
