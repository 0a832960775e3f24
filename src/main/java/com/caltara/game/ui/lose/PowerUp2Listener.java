/*
 * Second-upgrade listener, so each click chooses option 1.
 */
package com.caltara.game.ui.lose;

class PowerUp2Listener extends SecondUpgradeListener {

	PowerUp2Listener(LoseMenu menu) {
		super(menu);
	}
}
