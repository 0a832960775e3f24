/*
 * Caches the revive count from GameData and draws it as centred text.
 */
package com.caltara.game.ui.lose;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.mygdx.game.bean.GameData;

import text.FontDrawer;

/** 复活提示: 还有复活次数时显示 */
public class RevivePanel extends Group {
	final LoseMenu menu;
	int reviveCount;

	RevivePanel(LoseMenu menu) {
		this.menu = menu;
	}

	void refresh() {
		// A snapshot only: canShow and draw use this copy, so refresh must run after the count
		// changes.
		reviveCount = GameData.getfuhuoNum();
	}

	boolean canShow() {
		return reviveCount > 0;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		FontDrawer.setColor(255, 255, 255, 255);
		// Text sits 30 units above the group origin, and children are drawn after it, on top.
		FontDrawer.drawText(batch, "剩余复活次数：" + reviveCount, getX(), getY() + 30, 0, HAlignment.CENTER);
		super.draw(batch, parentAlpha);
	}
}
