/*
 * Keeps the game atlas and the "loseanim" animation map in static fields; load must run before
 * anything reads them, since both start null.
 */
package com.caltara.assets;

import com.animation.actor.AnimationActor;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.ObjectMap;

/** 结算界面图集 */
public class ImageAtlasHolder {
	public static TextureAtlas atlas;
	public static ObjectMap<String, Animation> loseAnimationData;

	public static void load(TextureAtlas gameAtlas) {
		atlas = gameAtlas;
		loseAnimationData = AnimationActor.load(gameAtlas, "loseanim");
	}
}
