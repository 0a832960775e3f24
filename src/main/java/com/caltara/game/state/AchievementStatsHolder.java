/*
 * Per-battle score and two achievement counters on a shared instance; start zeroes all three
 * before a battle.
 */
package com.caltara.game.state;

/** 一场战斗的成绩与成就进度 */
public class AchievementStatsHolder {
	public static final AchievementStatsHolder instance = new AchievementStatsHolder();

	public int score;
	public int achievement2Progress, achievement9Progress;

	public void start() {
		score = achievement2Progress = achievement9Progress = 0;
	}

	public int getScore() {
		return score;
	}
}
