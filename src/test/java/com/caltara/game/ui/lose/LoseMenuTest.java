/*
 * Drives LoseMenu.showResult through level, challenge and event losses on a stage built by
 * GdxTestSupport. Each test checks the numbers the menu shows, the buff it lowers, the child
 * buttons it adds and what it sends to the mocked batch and font. The inputs are static game state
 * in GameData, MyGdxGame, PlayerStatsHolder and ScoreServer. So setUp rebuilds the stage and menu
 * and resets the player stats, and tests put back statics that later tests read. ScoreServer's
 * stored best scores are never cleared by the shown code, so uploads persist for the rest of the
 * run.
 */
package com.caltara.game.ui.lose;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.caltara.assets.ItemAtlasHolder;
import com.caltara.assets.NumberAtlasHolder;
import com.caltara.game.logic.challenge.ChallengeModes;
import com.caltara.game.state.AchievementStatsHolder;
import com.caltara.game.state.PlayerStatsHolder;
import com.caltara.server.ScoreServer;
import com.caltara.ui.screen.ScreenManager;
import com.mygdx.game.bean.GameData;
import com.mygdx.main.GdxTestSupport;
import com.mygdx.main.MyGdxGame;

import text.FontDrawer;

public class LoseMenuTest {
	LoseMenu menu;
	PlayerStatsHolder stats = PlayerStatsHolder.instance;

	@Before
	public void setUp() {
		GdxTestSupport.start();
		menu = new LoseMenu();
		MyGdxGame.loseMenu = menu;
		menu.initResources();
		MyGdxGame.getGameStage().addActor(menu);
		stats.reset();
		MyGdxGame.mishuOpen = 1;
	}

	@After
	public void tearDown() {
		// Restores what the event tests change: reachability, and event 1, which the event test
		// removes to get the event-ended answer.
		ScoreServer.reachable = true;
		ScoreServer.events.add(1);
	}

	<T> T child(Class<T> type) {
		for (Actor actor : menu.getChildren()) {
			if (type.isInstance(actor))
				return type.cast(actor);
		}
		return null;
	}

	/**
	 * Matches on the class of each child's first listener. Every child checked before the match
	 * must have a listener, since first() throws on an empty Array.
	 */
	Actor childWith(Class<?> listener) {
		for (Actor actor : menu.getChildren()) {
			if (listener.isInstance(actor.getListeners().first()))
				return actor;
		}
		return null;
	}

	@Test
	public void levelLossLowersBuffShowsRewardAndClosesAfterASecond() {
		stats.setPlane(1, 0);
		GameData.mapbuffPower = 1f;
		GameData.mapbuffPower_val = 5;
		MyGdxGame.zhandoushibai = 1;
		MyGdxGame.mishuOpen = 0;
		// Starting from 1 with mapbuffPower_val 5, the first loss lowers the buff to 0.9, the next
		// to 0.85, and with guanqia 1 a further loss leaves it at 0.85.
		menu.showResult();
		assertEquals(0.9f, GameData.mapbuffPower, 1e-5);
		assertEquals(220, menu.mainScore.number);
		assertTrue(menu.revivePanel.hasParent());
		assertEquals(Touchable.disabled, menu.getTouchable());

		// act(1.1f) passes the one-second delay, and act(0) gives the step queued after it a frame
		// of its own. Only then is the menu hidden and ScreenManager on screen 1, page 6.
		menu.act(1.1f);
		menu.act(0);
		assertFalse(menu.isVisible());
		assertEquals(1, ScreenManager.instance.screen);
		assertEquals(6, ScreenManager.instance.page);

		menu.showResult();
		assertEquals(0.85f, GameData.mapbuffPower, 1e-5);
		GameData.guanqia = 1;
		menu.showResult();
		assertEquals(0.85f, GameData.mapbuffPower, 1e-5);
		// guanqia is static, so it goes back to 0 for the other tests.
		GameData.guanqia = 0;
	}

	@Test
	public void upgradeButtonsChooseOptionsAndShowRedDots() {
		menu.showResult();
		UpgradeButton upgrade = child(UpgradeButton.class);
		upgrade.draw(GdxTestSupport.batch, 1);
		verify(GdxTestSupport.batch).draw(eq(menu.redDotRegion), anyFloat(), anyFloat());
		GdxTestSupport.press(upgrade);
		assertEquals(1, LoseMenu.resultChoice);
		assertEquals(6, ScreenManager.instance.page);

		// With no gold the menu counts no affordable levels but still two equipped items. jinbi is
		// put back to 1000 afterwards for later tests.
		GameData.jinbi = 0;
		menu.showResult();
		assertEquals(0, menu.affordableLevels);
		assertEquals(2, menu.equippedCount);
		GameData.jinbi = 1000;
	}

	@Test
	public void challengeLossShowsDropIconQualityFrameAndModeReward() {
		// Mode 2 with a dropped item of type 1, id 1 makes the menu draw equipIcons[1][1] inside
		// frame 3 of zhuangbeikuang.
		stats.setMode(2);
		stats.setDropType(1);
		stats.setDropId(1);
		menu.showResult();
		menu.draw(GdxTestSupport.batch, 1);
		verify(GdxTestSupport.batch).draw(eq(ItemAtlasHolder.equipIcons[1][1]), anyFloat(), anyFloat());
		verify(GdxTestSupport.batch).draw(eq(ItemAtlasHolder.itemAtlas.findRegion("zhuangbeikuang", 3)), anyFloat(), anyFloat());

		// In mode 4 the main number is the prepared elite mode's reward count rather than a score,
		// and closing goes to page 4.
		stats.setMode(4);
		stats.challengeType = 2;
		ChallengeModes.prepare(2, 7);
		menu.showResult();
		assertEquals(ChallengeModes.eliteMode.getRewardCount(), menu.mainScore.number);
		menu.closeAndContinue();
		assertEquals(4, ScreenManager.instance.page);
	}

	@Test
	public void eventLossUploadsBonusScoreAndLaysOutEachAnswer() throws Exception {
		MyGdxGame.isNetwork = true;
		GameData.uid = "player";
		stats.setMode(3);
		stats.scoreBonus = 1;
		// Puts a rival at 1100, so the player's rank depends on the bonus-adjusted score.
		ScoreServer.upload("other", 1, 1100);
		AchievementStatsHolder.instance.score = 1000;
		// scoreBonus 1 adds 5% before upload. 1000 goes up as 1050, a first entry (type 0) below
		// the rival, so rank 2.
		menu.showResult();
		assertEquals(0, GameData.resultScore.getType());
		assertEquals(1050, menu.mainScore.number);
		assertEquals(2, menu.rankDigits.number);

		AchievementStatsHolder.instance.score = 1200;
		// 1200 goes up as 1260 and beats the stored 1050 (type 1) and the rival, so rank 1. The
		// change shown in small digits is old rank 2 less new rank 1.
		menu.showResult();
		assertEquals(1, GameData.resultScore.getType());
		assertEquals(1, menu.rankDigits.number);
		assertEquals(1, menu.changeDigits.number);
		assertEquals(NumberAtlasHolder.smallDigits, menu.changeDigits.digits);

		AchievementStatsHolder.instance.score = 100;
		// 105 is below the stored 1260 (type 2). The server keeps the old best, and the rank
		// digits show that best score at x 292.
		menu.showResult();
		assertEquals(105, menu.mainScore.number);
		assertEquals(1260, menu.rankDigits.number);
		assertEquals(292f, menu.rankDigits.x, 0);

		// With event 1 gone, the server answers type -1 and the menu shows the event-ended toast.
		ScoreServer.events.clear();
		menu.showResult();
		assertEquals("对不起，活动已结束，无法上传分数。", GdxTestSupport.lastToast());
	}

	@Test
	public void failedUploadShowsWarningAndRelinkUploadsAgain() {
		MyGdxGame.isNetwork = true;
		GameData.uid = "relink";
		stats.setMode(3);
		AchievementStatsHolder.instance.score = 500;
		// An unreachable server makes upload throw IOException. The menu then adds a
		// RestLinkListener button and draws the network warning.
		ScoreServer.reachable = false;
		menu.showResult();
		Actor relink = childWith(RestLinkListener.class);
		assertNotNull(relink);
		menu.draw(GdxTestSupport.batch, 1);
		verify(FontDrawer.font).drawMultiLine(any(), eq("网络异常,上传分数失败,请重试"), anyFloat(), anyFloat(), anyFloat(),
				eq(HAlignment.CENTER));

		ScoreServer.reachable = true;
		// Once the server is reachable again, pressing relink uploads again. 500 is a first entry
		// (type 0), the button leaves the menu, and with no bonus set the score stays 500.
		GdxTestSupport.press(relink);
		assertFalse(relink.hasParent());
		assertEquals(0, GameData.resultScore.getType());
		assertEquals(500, menu.mainScore.number);
	}
}
