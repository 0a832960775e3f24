/*
 * Shared per-battle player record: reset clears every field, then setters fill values before the
 * fight and getters read them back. Fields are plain public state, so any code may also write them
 * directly.
 */
package com.caltara.game.state;

/** 战斗中玩家的数据, 由挑战与关卡在战前填写 */
public class PlayerStatsHolder {
	public static final PlayerStatsHolder instance = new PlayerStatsHolder();

	public int bombCount, shieldCount, attack, hp, level, planeId, planeState;
	/**
	 * Before the first reset these slots read 0, not the -1 that reset uses for an empty slot.
	 */
	public int[] equipSlots = new int[4];
	public int equipSlot1State;
	public int[][] drops;
	public int dropType, dropId;
	public int target, challengeValue, chapter, mode, modeFlag, reviveCount;
	public boolean normalChallenge;
	public int scoreBonus, rewardAmount;
	public int challengeType;
	public String extraInfo, levelInfo0, levelInfo1, levelInfo2;

	public void reset() {
		bombCount = shieldCount = attack = hp = level = planeId = planeState = 0;
		// A fresh array replaces the old one, so any reference kept to the previous array no
		// longer tracks this holder.
		equipSlots = new int[] { -1, -1, -1, -1 };
		equipSlot1State = 0;
		drops = null;
		// Both start at -1 after reset and stay so until setDropType or setDropId runs.
		dropType = dropId = -1;
		target = challengeValue = chapter = mode = modeFlag = reviveCount = 0;
		normalChallenge = false;
		scoreBonus = rewardAmount = challengeType = 0;
		extraInfo = levelInfo0 = levelInfo1 = levelInfo2 = null;
	}

	public void setBombCount(int n) {
		bombCount = n;
	}

	public void setShieldCount(int n) {
		shieldCount = n;
	}

	public void setAttack(int n) {
		attack = n;
	}

	public void setHp(int n) {
		hp = n;
	}

	public int getCombatPower() {
		// Plain sum, e.g. attack 120 and hp 300 give 420.
		return attack + hp;
	}

	public void setStageLevel(int lv) {
		// Writes the same field that getLevel returns.
		level = lv;
	}

	public int getLevel() {
		return level;
	}

	public void setPlane(int id, int state) {
		planeId = id;
		planeState = state;
	}

	public int getPlaneId() {
		return planeId;
	}

	public void setEquipSlot0(int id) {
		equipSlots[0] = id;
	}

	public void setEquipSlot1(int id, int state) {
		// Only slot 1 carries an extra state value.
		equipSlots[1] = id;
		equipSlot1State = state;
	}

	public void setEquipSlot2(int id) {
		equipSlots[2] = id;
	}

	public void setEquipSlot3(int id) {
		equipSlots[3] = id;
	}

	public void setDrops(int[][] drops) {
		// Stores the caller's array itself, so later changes to it show here.
		this.drops = drops;
	}

	public void setDropType(int type) {
		dropType = type;
	}

	public int getDropType() {
		return dropType;
	}

	public void setDropId(int id) {
		dropId = id;
	}

	public int getDropId() {
		return dropId;
	}

	public void setTarget(int n) {
		target = n;
	}

	public void setChallengeValue(int n) {
		challengeValue = n;
	}

	public void setChapter(int n) {
		chapter = n;
	}

	public void setMode(int n) {
		mode = n;
	}

	public int getMode() {
		return mode;
	}

	public void setModeFlag(int n) {
		modeFlag = n;
	}

	public void setNormalChallenge(boolean b) {
		normalChallenge = b;
	}

	public void setReviveCount(int n) {
		reviveCount = n;
	}

	public int getScoreBonus() {
		return scoreBonus;
	}

	public int getRewardAmount() {
		return rewardAmount;
	}
}
