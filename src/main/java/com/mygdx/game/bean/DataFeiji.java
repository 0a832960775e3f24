/*
 * Plane record read from JSON with stats, ownership and equipment indexes.
 */
package com.mygdx.game.bean;

/** 战机 */
public class DataFeiji {
	public int atk;
	public int hp;
	public int lv;
	public int lvMax;
	public boolean yongyou;		//是否拥有
	public int[] zhuangbeiID;	//装备在背包中的序号, -1 为空
	public int addMapMoney;		//关卡金币加成(百分比)
	public int shengjiJinbi;	//升级金币基数

	public int getFeiji_addMapMoney() {
		return addMapMoney;
	}

	/** 从 lv 升到 lv+1 所需金币 */
	public int getJinbishengji(int lv) {
		// For shengjiJinbi 50 and lv 3 this gives 200.
		return shengjiJinbi * (lv + 1);
	}
}
