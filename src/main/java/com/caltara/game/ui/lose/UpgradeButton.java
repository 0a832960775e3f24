/*
 * Animated button that overlays a red dot when showsRedDot is true; subclasses change only that
 * test.
 */
package com.caltara.game.ui.lose;

import com.animation.actor.AnimationActor;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.ObjectMap;

/** 升级战机按钮, 还能升级时带红点 */
class UpgradeButton extends AnimationActor {
	final LoseMenu menu;

	UpgradeButton(LoseMenu menu, ObjectMap<String, Animation> data) {
		super(data);
		this.menu = menu;
	}

	boolean showsRedDot() {
		return menu.affordableLevels > 0;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Drawn after the frame so it sits on top, with its lower-left corner 12 units inside the
		// top-right corner.
		if (showsRedDot())
			batch.draw(menu.redDotRegion, getRight() - 12, getTop() - 12);
	}
}
