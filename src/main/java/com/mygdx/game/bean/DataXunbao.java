/*
 * Chest record listing the item indexes that GameData.getBoxs samples from.
 */
package com.mygdx.game.bean;

/** 宝箱: dataItem 中的物品序号 */
public class DataXunbao {
	public int[] items;
}
