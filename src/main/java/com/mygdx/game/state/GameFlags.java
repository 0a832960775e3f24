/*
 * Static flag set by the Android back key handler.
 */
package com.mygdx.game.state;

public class GameFlags {
	/** 退出对话框打开时为 true */
	public static boolean exiting;
}
