/*
 * Builds a 480 by 800 group, matching the stage, holding three challenge items and a back button;
 * onChallengeClicked only records the chosen item.
 */
package com.caltara.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.caltara.assets.ItemAtlasHolder;

/** 挑战列表: 三个挑战条目和返回按钮 */
public class ChallengeListPanel extends Group {
	public ImageButton backButton;
	public ChallengeItem selected;

	public ChallengeListPanel() {
		setSize(480, 800);
		for (int i = 0; i < 3; i++) {
			ChallengeItem item = new ChallengeItem(i);
			// Rows step down 170 units: y is 580, 410 and 240.
			item.setPosition(25, 580 - i * 170);
			addActor(item);
		}
		// Frame 0 is the up image and frame 1 the pressed image; ItemAtlasHolder must be loaded
		// first.
		backButton = new ImageButton(new TextureRegionDrawable(ItemAtlasHolder.sharedAtlas.findRegion("fanhui", 0)),
				new TextureRegionDrawable(ItemAtlasHolder.sharedAtlas.findRegion("fanhui", 1)));
		backButton.setPosition(20, 40);
		addActor(backButton);
	}

	public void onChallengeClicked(ChallengeItem item) {
		selected = item;
	}
}
