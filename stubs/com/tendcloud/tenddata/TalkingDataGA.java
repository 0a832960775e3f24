package com.tendcloud.tenddata;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the TalkingData game analytics SDK: keeps what would be sent, in order. */
public class TalkingDataGA {
	/**
	 * The real SDK keeps no such list and sends events to its servers.
	 */
	public static final List<String> sent = new ArrayList<String>();

	public static void onEvent(String eventId, String label) {
		sent.add("event " + eventId + " " + label);
	}
}
