/*
 * Behaves exactly like PowerUp2Listener: each click chooses option 1.
 */
package com.caltara.game.ui.lose;

class PowerUp3Listener extends SecondUpgradeListener {

	PowerUp3Listener(LoseMenu menu) {
		super(menu);
	}
}
