/*
 * Presses the fight button of ChallengeItem entries in a ChallengeListPanel built from the loaded
 * game data. Each test checks the battle state the press leaves in PlayerStatsHolder and
 * ScreenManager. setUp resets the statics the press reads: three tries left, VIP level 0, no guide
 * step and elite drops on. Entries 0 and 1 are the normal and elite challenges. A hand-made entry
 * stands for a level outside the three modes, and the no-tries cases go to the VIP panel or a
 * toast.
 */
package com.caltara.ui.widget;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.caltara.game.state.PlayerStatsHolder;
import com.caltara.ui.screen.ScreenManager;
import com.mygdx.game.bean.DataTiaozhan;
import com.mygdx.game.bean.GameData;
import com.mygdx.game.progress.ProgressFlags;
import com.mygdx.game.progress.StudyGuide;
import com.mygdx.main.GdxTestSupport;
import com.mygdx.main.MyGdxGame;

import guide.overlay.GuideOverlay;

public class ChallengeItemTest {
	ChallengeListPanel panel;
	PlayerStatsHolder stats = PlayerStatsHolder.instance;

	@Before
	public void setUp() {
		GdxTestSupport.start();
		panel = new ChallengeListPanel();
		ScreenManager.ChallengePanel = panel;
		ScreenManager.panelId = -1;
		GameData.tiaozhanNum = 3;
		GameData.vipLv = 0;
		StudyGuide.studyIndex = 0;
		ProgressFlags.eliteDropsEnabled = true;
	}

	ChallengeItem item(int index) {
		return (ChallengeItem) panel.getChildren().get(index);
	}

	void fight(int index) {
		// An item's first child is taken to be its fight button.
		GdxTestSupport.press(item(index).getChildren().first());
	}

	@Test
	public void normalChallengeFillsBattleStateAndAsksForScene2() {
		fight(0);
		assertSame(item(0), panel.selected);
		assertEquals(2 * 1200 + 1200, stats.target);
		// Equipment slots copy backpack ids in order, with -1 marking the empty slot 1.
		assertEquals(GameData.dataBeibao.get(0).id, stats.equipSlots[0]);
		assertEquals(-1, stats.equipSlots[1]);
		assertEquals(GameData.dataBeibao.get(1).id, stats.equipSlots[2]);
		assertEquals(0, stats.mode);
		assertEquals(1, stats.drops.length);
		boolean fromBox = false;
		// Rather than expect one fixed drop, the test accepts any item listed in dataXunbao entry
		// 4, matched on type and id together.
		for (int i : GameData.dataXunbao.get(4).items) {
			fromBox |= GameData.dataItem.get(i).type == stats.dropType && GameData.dataItem.get(i).id == stats.dropId;
		}
		assertTrue(fromBox);
		assertEquals(2, ScreenManager.instance.screen);
		assertEquals(0, ScreenManager.instance.page);
		// The press ends with isTouchBotton false. While it is true, as in the last test, a press
		// is refused.
		assertFalse(MyGdxGame.isTouchBotton);
	}

	@Test
	public void eliteChallengeWithoutDropsDropsAScroll() {
		ProgressFlags.eliteDropsEnabled = false;
		fight(1);
		assertArrayEquals(new int[][] { { 5, 0 } }, stats.drops);
		assertEquals(5, stats.dropType);
		assertEquals(2, stats.mode);
		assertEquals(1, stats.modeFlag);
	}

	@Test
	public void guideStep19LocksOtherEntriesAndMovesOnFromTheFirst() {
		// At guide step 19 with the overlay shown, drawing entry 1 disables its button and the
		// back button, and drawing entry 0 enables back again. Pressing entry 0 moves the guide to
		// step 20, hides the overlay and gives three drops instead of one.
		StudyGuide.studyIndex = 19;
		GuideOverlay.visible = true;
		item(1).draw(GdxTestSupport.batch, 1);
		assertEquals(Touchable.disabled, item(1).getChildren().first().getTouchable());
		assertEquals(Touchable.disabled, panel.backButton.getTouchable());
		item(0).draw(GdxTestSupport.batch, 1);
		assertEquals(Touchable.enabled, panel.backButton.getTouchable());

		fight(0);
		assertEquals(20, StudyGuide.studyIndex);
		assertFalse(GuideOverlay.visible);
		assertEquals(3, stats.drops.length);
	}

	@Test
	public void entryOutsideTheThreeModesStartsWithoutADrop() {
		DataTiaozhan extra = new DataTiaozhan();
		// Level 4 matches none of the three modes. The item is built outside the panel and pressed
		// directly, and it still starts a fight on screen 2, with dropType -1.
		extra.lv = 4;
		GameData.dataTiaozhan.add(extra);
		GdxTestSupport.press(new ChallengeItem(3).getChildren().first());
		assertEquals(-1, stats.dropType);
		assertEquals(2, ScreenManager.instance.screen);
	}

	@Test
	public void noTriesLeftOpensVipTabOrShowsToast() {
		// With no tries left and a VIP level below the last, the press opens VipPanel tab 3 as
		// panel 52 and stays on screen 0. At vipLv equal to dataVip.size there is no higher level,
		// so only the toast shows.
		GameData.tiaozhanNum = 0;
		fight(0);
		assertEquals(3, VipPanel.openTab);
		assertEquals(52, ScreenManager.panelId);
		assertEquals(0, ScreenManager.instance.screen);

		ScreenManager.panelId = -1;
		GameData.vipLv = GameData.dataVip.size;
		fight(0);
		assertEquals(-1, ScreenManager.panelId);
		assertEquals("挑战次数不足，无法挑战，请等待明日更新恢复。", GdxTestSupport.lastToast());
	}

	@Test
	public void pressWhileAnotherIsHeldIsRefused() {
		MyGdxGame.isTouchBotton = true;
		fight(0);
		assertNull(panel.selected);
		assertEquals(0, ScreenManager.instance.screen);
	}
}
