/*
 * Middle_Top anchors at half the width and the full height, the top centre.
 */
package layout;

/** 对齐点: 占宽高的比例 */
public enum Anchor {
	Middle_Top(0.5f, 1f);

	public final float x, y;

	Anchor(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
