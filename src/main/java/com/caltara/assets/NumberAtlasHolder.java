/*
 * Points the background and number atlas fields at the one game atlas and caches the "smallnum"
 * regions, ordered by index; load must come before any reader.
 */
package com.caltara.assets;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;

/** 数字与背景图集 */
public class NumberAtlasHolder {
	public static TextureAtlas backgroundAtlas, numberAtlas;
	public static Array<AtlasRegion> smallDigits;

	public static void load(TextureAtlas gameAtlas) {
		backgroundAtlas = numberAtlas = gameAtlas;
		smallDigits = gameAtlas.findRegions("smallnum");
	}
}
