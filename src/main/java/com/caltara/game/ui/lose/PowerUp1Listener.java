/*
 * Upgrade listener using the default option 0 on each click.
 */
package com.caltara.game.ui.lose;

class PowerUp1Listener extends UpgradeListener {

	PowerUp1Listener(LoseMenu menu) {
		super(menu);
	}
}
