/*
 * Current event record with two ids, filled from JSON.
 */
package com.mygdx.game.bean;

/** 当前活动 */
public class DataHuodong {
	public int id;
	public int activityId;

	public int getId() {
		return id;
	}

	public int getActivityId() {
		return activityId;
	}
}
