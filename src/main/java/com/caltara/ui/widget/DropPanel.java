/*
 * Shows one plane image centred on the 480 by 800 stage, hidden until showPanel.
 */
package com.caltara.ui.widget;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.caltara.assets.ItemAtlasHolder;

/** 送战机面板: 显示 PlaneSelection.selectedPlaneId 的战机 */
public class DropPanel extends Group {

	public void initView() {
		// The id is read when initView runs, so a later change to selectedPlaneId needs another
		// call, which adds a second image.
		Image plane = new Image(ItemAtlasHolder.itemAtlas.findRegion("feiji", PlaneSelection.selectedPlaneId));
		plane.setPosition(240 - plane.getWidth() / 2, 400 - plane.getHeight() / 2);
		addActor(plane);
		setVisible(false);
	}

	public void showPanel() {
		setVisible(true);
	}
}
