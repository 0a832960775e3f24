/*
 * Desktop entry point: opens a 480 by 800 window, matching the stage viewport, and marks the
 * network as available before starting.
 */
package com.mygdx.main;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

public class DesktopLauncher {
	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 480;
		config.height = 800;
		MyGdxGame.isNetwork = true;
		new LwjglApplication(new MyGdxGame(), config);
	}
}
