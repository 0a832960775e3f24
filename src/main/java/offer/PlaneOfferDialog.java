/*
 * show only sets the static requested flag.
 */
package offer;

/** 战机礼包: 商店界面打开时读取 */
public class PlaneOfferDialog {
	public static boolean requested;

	public static void show(Object title, Object onClose) {
		requested = true;
	}
}
