/*
 * Static holder for the selected plane id, read by DropPanel.initView.
 */
package com.caltara.ui.widget;

/** 选中的战机 */
public class PlaneSelection {
	public static int selectedPlaneId;
}
