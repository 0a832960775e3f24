/*
 * Guide step counter plus a per-step lock table; nextStep increments studyIndex by one.
 */
package com.mygdx.game.progress;

import java.util.Arrays;

/** 新手引导 */
public class StudyGuide {
	public static int studyIndex;
	/** [引导步骤][控件]: -1 可点击, 否则锁定. 列 30+i 为挑战条目 i */
	public static final int[][] stepLocks = new int[21][33];
	static {
		// Every cell starts at -1, so each step allows every control until an entry is
		// overwritten.
		for (int[] row : stepLocks)
			Arrays.fill(row, -1);
		//第19步只能点第一个挑战
		stepLocks[19][31] = 0;
		stepLocks[19][32] = 0;
	}
	private static final StudyGuide instance = new StudyGuide();

	public static StudyGuide getInstance() {
		return instance;
	}

	public void nextStep() {
		studyIndex++;
	}
}
