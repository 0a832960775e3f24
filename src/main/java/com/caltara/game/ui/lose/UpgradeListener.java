/*
 * Click listener that passes a fixed option number to menu.chooseOption; the one-argument
 * constructor uses 0.
 */
package com.caltara.game.ui.lose;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.common.ButtonListener;

class UpgradeListener extends ButtonListener {
	final LoseMenu menu;
	final int option;

	UpgradeListener(LoseMenu menu) {
		this(menu, 0);
	}

	UpgradeListener(LoseMenu menu, int option) {
		this.menu = menu;
		this.option = option;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		menu.chooseOption(option);
	}
}
