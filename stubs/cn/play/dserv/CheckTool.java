package cn.play.dserv;

import android.content.Context;

/** Stand-in for the Telecom channel's DServ check service, which can't be had: nothing to start. */
public class CheckTool {

	public static void init(Context context) {
	}
}
