/*
 * Only stores requests: showScreen sets the instance's screen and page, and showPanel sets the
 * static panelId, which stays -1 until first called.
 */
package com.caltara.ui.screen;

import com.caltara.ui.widget.ChallengeListPanel;

/** 界面切换: 记下请求的界面, 由对应界面读取 */
public class ScreenManager {
	public static ScreenManager instance;
	public static ChallengeListPanel ChallengePanel;
	public static int panelId = -1;
	public int screen, page;

	public void showScreen(int screen, int page) {
		this.screen = screen;
		this.page = page;
	}

	public static void showPanel(int id) {
		panelId = id;
	}
}
