package com.tendcloud.tenddata;

/** Stand-in for TalkingData's charge tracking: records into TalkingDataGA.sent. */
public class TDGAVirtualCurrency {

	public static void onChargeSuccess(String orderId) {
		TalkingDataGA.sent.add("charge " + orderId);
	}
}
