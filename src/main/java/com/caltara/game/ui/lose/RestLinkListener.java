/*
 * Click listener bound to one menu; every click calls uploadScore on it.
 */
package com.caltara.game.ui.lose;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.common.ButtonListener;

class RestLinkListener extends ButtonListener {
	final LoseMenu menu;

	RestLinkListener(LoseMenu menu) {
		this.menu = menu;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		menu.uploadScore();
	}
}
