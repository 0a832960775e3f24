/*
 * Draws an integer with digit images, placed so the anchor point of the whole string lands on (x,
 * y).
 */
package com.caltara.game.ui.lose;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.caltara.assets.NumberAtlasHolder;

import layout.Anchor;

/** 图片数字, 位置按 anchor 对齐 */
class ScoreNumber {
	final Anchor anchor;
	/**
	 * Read when the object is built, so NumberAtlasHolder.load must have run; digit regions are
	 * indexed 0 to 9 by value.
	 */
	Array<? extends TextureRegion> digits = NumberAtlasHolder.numberAtlas.findRegions("num");
	int number;
	float x, y, scale = 1;

	ScoreNumber(Anchor anchor) {
		this.anchor = anchor;
	}

	void setNumber(int number) {
		this.number = number;
	}

	void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	void setScale(float scale) {
		this.scale = scale;
	}

	void setDigitRegions(Array<? extends TextureRegion> digits) {
		this.digits = digits;
	}

	void draw(Batch batch, float delta) {
		String text = String.valueOf(number);
		float width = 0;
		for (int i = 0; i < text.length(); i++) {
			width += digits.get(text.charAt(i) - '0').getRegionWidth() * scale;
		}
		// For Middle_Top with 20-wide, 30-tall digits at scale 1, the number 125 spans 60, so
		// drawing starts at x-30 and y-30.
		float dx = x - width * anchor.x;
		// Height comes from the region for digit 0, so all digits share one baseline.
		float dy = y - digits.get(0).getRegionHeight() * scale * anchor.y;
		for (int i = 0; i < text.length(); i++) {
			TextureRegion digit = digits.get(text.charAt(i) - '0');
			batch.draw(digit, dx, dy, digit.getRegionWidth() * scale, digit.getRegionHeight() * scale);
			dx += digit.getRegionWidth() * scale;
		}
	}
}
