package com.tendcloud.tenddata;

/** Stand-in for TalkingData's mission tracking: records into TalkingDataGA.sent. */
public class TDGAMission {

	public static void onBegin(String missionId) {
		TalkingDataGA.sent.add("begin " + missionId);
	}

	public static void onFailed(String missionId, String cause) {
		TalkingDataGA.sent.add("failed " + missionId + " " + cause);
	}
}
