/*
 * History rank record: an activity id and rank strings.
 */
package com.mygdx.game.bean;

/** 历史排行 */
public class Data_historyRank {
	public int activityId;
	public String[] score_bestRank;

	public int getActivityId() {
		return activityId;
	}
}
