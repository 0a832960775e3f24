/*
 * Single eagerly created controller holding a running flag that other code sets through
 * setRunning.
 */
package com.caltara.game.control;

public class GameController {
	private static final GameController instance = new GameController();
	boolean running;

	public static GameController getInstance() {
		return instance;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}
}
