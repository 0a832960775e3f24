/*
 * Plays an animation chosen by name from a shared map: load builds the map from atlas regions,
 * setAnimation selects an entry and restarts the clock, act advances the clock, and draw renders
 * the frame for that time. setAnimation must run before the first draw.
 */
package com.animation.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectMap;

/** 播放动画数据中按名字选出的动作 */
public class AnimationActor extends Actor {
	final ObjectMap<String, Animation> data;
	Animation animation;
	boolean loop;
	float time;

	public AnimationActor(ObjectMap<String, Animation> data) {
		this.data = data;
	}

	/** 图集中 name 的第 i 帧为动作 action_i */
	public static ObjectMap<String, Animation> load(TextureAtlas atlas, String name) {
		ObjectMap<String, Animation> data = new ObjectMap<String, Animation>();
		for (AtlasRegion region : atlas.findRegions(name)) {
			// Region index 3 becomes key "action_3", a one-frame animation; a repeated index
			// overwrites the earlier entry.
			data.put("action_" + region.index, new Animation(0.1f, region));
		}
		return data;
	}

	public void setAnimation(String name, boolean loop) {
		animation = data.get(name);
		this.loop = loop;
		time = 0;
		// Only a zero-width actor is sized to the first frame, so an earlier explicit size is
		// kept.
		if (getWidth() == 0)
			setSize(animation.getKeyFrame(0).getRegionWidth(), animation.getKeyFrame(0).getRegionHeight());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		time += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(animation.getKeyFrame(time, loop), getX(), getY(), getWidth(), getHeight());
	}
}
