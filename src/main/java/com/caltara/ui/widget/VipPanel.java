/*
 * Static holder for the tab index the VIP panel opens on.
 */
package com.caltara.ui.widget;

/** VIP 面板 (52) 打开时显示的页签 */
public class VipPanel {
	public static int openTab;
}
