/*
 * Latest billing outcome: result starts at NONE and holds OK or FAILED from the last callback.
 */
package com.mygdx.main;

/** 计费结果, 商店读取 */
public class SendFinish {
	public static final int NONE = 0, OK = 1, FAILED = 2;
	/** 本次计费的订单号 */
	public static String oid;
	public static int result = NONE;

	public static void sendOK() {
		result = OK;
	}

	public static void sendFailed() {
		result = FAILED;
	}
}
