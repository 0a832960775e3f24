/*
 * Upgrade listener fixed to option 1; PowerUp2Listener and PowerUp3Listener extend it.
 */
package com.caltara.game.ui.lose;

class SecondUpgradeListener extends UpgradeListener {

	SecondUpgradeListener(LoseMenu menu) {
		super(menu, 1);
	}
}
