/*
 * Caches one atlas under four names, plus icon arrays, a board region and two animation maps, all
 * filled by a single static load call.
 */
package com.caltara.assets;

import com.animation.actor.AnimationActor;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;

/** 界面与物品图集 */
public class ItemAtlasHolder {
	public static TextureAtlas uiAtlas, sharedAtlas, commonAtlas, itemAtlas;
	/** [装备类型][装备id] */
	public static TextureRegion[][] equipIcons;
	public static TextureRegion historyBoardRegion;
	public static ObjectMap<String, Animation> upgradeAnimationData, secondUpgradeAnimationData;

	public static void load(TextureAtlas gameAtlas) {
		// All four fields alias the same atlas, so a lookup through any of them sees the same
		// regions.
		uiAtlas = sharedAtlas = commonAtlas = itemAtlas = gameAtlas;
		equipIcons = new TextureRegion[4][];
		for (int type = 0; type < equipIcons.length; type++) {
			// Type 2 reads the regions named "zhuangbei2", ordered by atlas index, so
			// equipIcons[2][k] is the k-th of them.
			equipIcons[type] = gameAtlas.findRegions("zhuangbei" + type).toArray(TextureRegion.class);
		}
		historyBoardRegion = gameAtlas.findRegion("lishipaihang");
		upgradeAnimationData = AnimationActor.load(gameAtlas, "upgradeanim");
		secondUpgradeAnimationData = AnimationActor.load(gameAtlas, "upgrade2anim");
	}
}
