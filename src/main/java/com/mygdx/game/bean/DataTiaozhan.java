/*
 * Challenge record: level and reward type read from JSON.
 */
package com.mygdx.game.bean;

/** 挑战 */
public class DataTiaozhan {
	public int lv;
	public int jiangliType;	//0 成就道具 1 金币 2 钻石
}
