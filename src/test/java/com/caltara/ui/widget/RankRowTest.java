/*
 * Draws RankRow entries over a twelve-row leaderboard in dataPaihang1 and checks the strip,
 * colours, text and icons sent to the mocked batch and font. Row 1 carries the local uid and row 4
 * the plain nickname 玩家. Scores fall from 1000 by one per row, so row 1 holds 999. A history row
 * is drawn from a Data_historyRank, and without one the row draws nothing.
 */
package com.caltara.ui.widget;

import static org.mockito.ArgumentMatchers.*;
import static org.mockito.Mockito.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.caltara.assets.ItemAtlasHolder;
import com.mygdx.game.bean.DataPaihang;
import com.mygdx.game.bean.Data_historyRank;
import com.mygdx.game.bean.GameData;
import com.mygdx.main.GdxTestSupport;

import text.FontDrawer;

public class RankRowTest {
	Batch batch;
	BitmapFont font;

	@Before
	public void setUp() {
		GdxTestSupport.start();
		batch = GdxTestSupport.batch;
		font = FontDrawer.font;
		GameData.uid = "me";
		GameData.name = "本机";
		GameData.vipLv = 2;
		GameData.dataPaihang1.clear();
		for (int i = 0; i < 12; i++) {
			DataPaihang row = new DataPaihang();
			row.uid = i == 1 ? "me" : "u" + i;
			row.nickName = i == 4 ? "玩家" : "n" + i;
			row.score = 1000 - i;
			GameData.dataPaihang1.add(row);
		}
		GameData.dataPaihang3.clear();
		GameData.dataPaihang3.add(GameData.dataPaihang1.first());
	}

	void verifyText(String text) {
		// A verify with no times() means exactly one matching call.
		verify(font).drawMultiLine(eq(batch), eq(text), anyFloat(), anyFloat(), anyFloat(), any(HAlignment.class));
	}

	@Test
	public void ownRowUsesOtherStripDarkRedAndLocalNameAndVip() {
		new RankRow(1, 0).draw(batch, 1);
		verify(batch).draw(eq(ItemAtlasHolder.sharedAtlas.findRegion("paihangtiao", 1)), anyFloat(), anyFloat());
		// RankRow's colour goes through FontDrawer.setColor, which divides by 255, so (71, 22, 0,
		// 255) reaches the font as these fractions. The own row shows GameData's name and VIP
		// level in place of the board's.
		verify(font, times(2)).setColor(71 / 255f, 22 / 255f, 0, 1);
		verifyText("本机");
		verifyText("VIP:2");
		verifyText("分数:999");
	}

	@Test
	public void otherRowsShowRankIconsScaledNumbersAndDefaultNames() {
		new RankRow(0, 0).draw(batch, 1);
		verify(batch).draw(eq(ItemAtlasHolder.uiAtlas.findRegion("rank", 0)), anyFloat(), anyFloat(), anyFloat(), anyFloat());
		verify(batch).draw(eq(ItemAtlasHolder.sharedAtlas.findRegion("paihangtiao", 0)), anyFloat(), anyFloat());
		// A nickname of exactly 玩家 is shown with its 1-based rank appended, so row 4 reads 玩家5.
		// Row 11 draws its rank 12 as text at scale 2.
		new RankRow(4, 0).draw(batch, 1);
		verifyText("玩家5");
		new RankRow(11, 0).draw(batch, 1);
		verify(font).setScale(2.0f);
		verifyText("12");
		// Only the own row draws VIP text.
		verify(font, never()).drawMultiLine(eq(batch), startsWith("VIP"), anyFloat(), anyFloat(), anyFloat(), any(HAlignment.class));
	}

	@Test
	public void historyRowDrawsActivityAndBestRankAndNothingWithoutData() {
		Data_historyRank history = new Data_historyRank();
		history.activityId = 7;
		history.score_bestRank = new String[] { "3", "9" };
		new RankRow(0, 2, history).draw(batch, 1);
		verify(batch).draw(eq(ItemAtlasHolder.historyBoardRegion), anyFloat(), anyFloat());
		verifyText("7");
		verifyText("3");

		// A fresh mock batch replaces the shared one, which already has calls, so the check that
		// nothing is drawn without history data sees only this draw.
		new RankRow(0, 2).draw(GdxTestSupport.batch = mock(Batch.class), 1);
		verifyNoInteractions(GdxTestSupport.batch);
	}
}
