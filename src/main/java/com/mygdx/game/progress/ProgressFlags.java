/*
 * Static progress switch, true by default.
 */
package com.mygdx.game.progress;

public class ProgressFlags {
	/** 精英挑战是否掉落宝箱物品 */
	public static boolean eliteDropsEnabled = true;
}
