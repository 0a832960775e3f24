/*
 * Leaderboard entry with player id, nickname, VIP level and score.
 */
package com.mygdx.game.bean;

/** 排行榜条目 */
public class DataPaihang {
	public String uid;
	public String nickName;
	public int vipLv;
	public int score;

	public String getUid() {
		return uid;
	}
}
