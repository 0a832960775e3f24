/*
 * Runnable that, when run, asks its menu to close and continue.
 */
package com.caltara.game.ui.lose;

class DelayedCloseAction implements Runnable {
	final LoseMenu menu;

	DelayedCloseAction(LoseMenu menu) {
		this.menu = menu;
	}

	@Override
	public void run() {
		menu.closeAndContinue();
	}
}
