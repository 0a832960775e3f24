/*
 * Image with helpers to add a click listener and to place it by its centre.
 */
package com.uikit;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class ImageButton2 extends Image {

	public ImageButton2(TextureRegion region) {
		super(region);
	}

	public void setClickListener(ClickListener listener) {
		addListener(listener);
	}

	public void setCenterPosition(float x, float y) {
		// Uses the current size, so a 100 by 40 image centred at (240, 400) lands at (190, 380).
		setPosition(x - getWidth() / 2, y - getHeight() / 2);
	}
}
