/*
 * Same animated button as UpgradeButton, but its red dot depends on menu.equippedCount being above
 * zero.
 */
package com.caltara.game.ui.lose;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.utils.ObjectMap;

/** 强化装备按钮, 装备了物品时带红点 */
class SecondUpgradeButton extends UpgradeButton {

	SecondUpgradeButton(LoseMenu menu, ObjectMap<String, Animation> data) {
		super(menu, data);
	}

	@Override
	boolean showsRedDot() {
		return menu.equippedCount > 0;
	}
}
