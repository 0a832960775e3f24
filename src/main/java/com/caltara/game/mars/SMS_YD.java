package com.caltara.game.mars;

import android.app.Activity;

import cn.cmgame.billing.api.GameInterface;

/** 移动计费 */
public class SMS_YD {
	Activity activity;

	public SMS_YD(Activity activity) {
		this.activity = activity;
		GameInterface.initializeApp(activity);
	}

	/** 计费点为三位的道具序号, 结果由 SMS_YD$1 处理 */
	public void setSend(int index) {
		GameInterface.doBilling(activity, String.format("%03d", index), new SMS_YD$1(this));
	}
}
