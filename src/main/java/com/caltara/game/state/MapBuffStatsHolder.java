/*
 * Maps the current map type to a power multiplier read from GameData on each call: type 0 uses
 * mapbuffPower, 1 uses mapbuffPower_hero, anything else gives 1.
 */
package com.caltara.game.state;

import com.mygdx.game.bean.GameData;

/** 地图难度加成 */
public class MapBuffStatsHolder {
	public static final MapBuffStatsHolder instance = new MapBuffStatsHolder();

	int mapType;

	public void reset() {
		mapType = 0;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public float getPowerMultiplier() {
		switch (mapType) {
		case 0:
			return GameData.mapbuffPower;
		case 1:
			return GameData.mapbuffPower_hero;
		default:
			return 1;
		}
	}
}
