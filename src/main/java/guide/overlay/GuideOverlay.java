/*
 * Static visibility flag for the guide overlay; dismiss clears it.
 */
package guide.overlay;

/** 新手引导遮罩 */
public class GuideOverlay {
	public static boolean visible;

	public static void dismiss() {
		visible = false;
	}
}
