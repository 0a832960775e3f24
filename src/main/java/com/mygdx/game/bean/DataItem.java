/*
 * Item record read from JSON: type, id, pinzhi and two stats.
 */
package com.mygdx.game.bean;

/** 物品: type 0-3 装备, 4 成就道具, 5 卷轴, 6 金币, 7 钻石 */
public class DataItem {
	public int type;
	public int id;
	public int pinzhi;	//品质
	public int atk;
	public int hp;
}
