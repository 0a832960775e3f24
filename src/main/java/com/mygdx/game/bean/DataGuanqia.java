/*
 * Level record holding only a reward count read from JSON.
 */
package com.mygdx.game.bean;

/** 关卡 */
public class DataGuanqia {
	public int jiangliNum;
}
