/*
 * Treasure level record exposing its downNum through a getter.
 */
package com.mygdx.game.bean;

/** 寻宝等级 */
public class DataXunBaoLv {
	public int downNum;

	public int getDownNum() {
		return downNum;
	}
}
