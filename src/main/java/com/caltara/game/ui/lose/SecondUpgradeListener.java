package com.caltara.game.ui.lose;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.common.ButtonListener;

class SecondUpgradeListener extends ButtonListener {
	final LoseMenu menu;

	SecondUpgradeListener(LoseMenu menu) {
		this.menu = menu;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		menu.chooseOption(1);
	}
}
