/*
 * Four shared instances differ only by grade; prepare stores a level in one of them, and the
 * getters derive counts from level and grade. For hellMode (grade 3) at level 4: drops 4/5+3=3,
 * rewards 5*3*10=150, target 5*3*1200=18000.
 */
package com.caltara.game.logic.challenge;

/** 挑战模式: 奖励与目标随等级增长 */
public class ChallengeModes {
	public static final ChallengeModes normalMode = new ChallengeModes(1);
	public static final ChallengeModes eliteMode = new ChallengeModes(2);
	public static final ChallengeModes hellMode = new ChallengeModes(3);
	public static final ChallengeModes fifthChallenge = new ChallengeModes(4);

	final int grade;
	public int level;

	ChallengeModes(int grade) {
		this.grade = grade;
	}

	/** roleId: 0 普通, 2 精英, 3 地狱, 4 第五挑战 */
	public static void prepare(int roleId, int lv) {
		// Any roleId other than 0, 2, 3 or 4 leaves every mode unchanged.
		switch (roleId) {
		case 0:
			normalMode.setLevel(lv);
			break;
		case 2:
			eliteMode.setLevel(lv);
			break;
		case 3:
			hellMode.setLevel(lv);
			break;
		case 4:
			fifthChallenge.setLevel(lv);
			break;
		}
	}

	public void setLevel(int lv) {
		level = lv;
	}

	public int getDropCount() {
		return level / 5 + grade;
	}

	public int getRewardCount() {
		return (level + 1) * grade * 10;
	}

	public int getTargetValue() {
		return (level + 1) * grade * 1200;
	}
}
