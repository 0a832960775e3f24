/*
 * Forwards events and level missions to TalkingData and uploads scores, handing the results to the
 * lose menu.
 */
package com.mygdx.main;

import java.io.IOException;

import com.caltara.server.ScoreServer;
import com.mygdx.game.bean.GameData;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;

/** 统计事件与关卡任务, 上传活动分数 */
public class StatisticsService {

	public void onEvent(int id, String label) {
		TalkingDataGA.onEvent("" + id, label);
	}

	/** state: 0 开始, 2 失败 */
	public void onLevelMy(int state, int mode, int level) {
		// Mode 1, level 0 gives "mode1_lv1"; states other than 0 and 2 report nothing.
		String mission = "mode" + mode + "_lv" + (level + 1);
		if (state == 0) {
			TDGAMission.onBegin(mission);
		} else if (state == 2) {
			TDGAMission.onFailed(mission, "lose");
		}
	}

	/** 结果写入 GameData.resultScore 并交给结算界面 */
	public void onUploadScore(int score, int id, int activityId, int planeId, int vipLv, String name) {
		try {
			// Runs synchronously; on IOException resultScore keeps its previous value and the menu
			// gets the network error instead.
			GameData.resultScore = ScoreServer.upload(GameData.uid, activityId, score);
			MyGdxGame.loseMenu.updateResult();
		} catch (IOException e) {
			MyGdxGame.loseMenu.showNetworkError();
		}
	}
}
