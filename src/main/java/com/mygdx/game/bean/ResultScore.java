/*
 * Immutable upload result: the four values are set once in the constructor and read only through
 * getters.
 */
package com.mygdx.game.bean;

/** 上传分数结果: type -1 活动已结束, 0 首次上传, 1 最高分提升, 2 未超过最高分 */
public class ResultScore {
	int type, score, rank, oldRank;

	public ResultScore(int type, int score, int rank, int oldRank) {
		this.type = type;
		this.score = score;
		this.rank = rank;
		this.oldRank = oldRank;
	}

	public int getType() {
		return type;
	}

	public int getScore() {
		return score;
	}

	public int getRank() {
		return rank;
	}

	public int getOldRank() {
		return oldRank;
	}
}
