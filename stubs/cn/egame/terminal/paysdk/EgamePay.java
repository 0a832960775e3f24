package cn.egame.terminal.paysdk;

import java.util.Map;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

/**
 * Stand-in for China Telecom's Egame pay SDK, a billing service that can't be had. It never
 * charges: a payment answers unpaid unless a test's own call sets paid.
 */
public class EgamePay {
	/** Set only by a test. */
	public static boolean paid;
	/** The parameters of the last payment asked for. */
	public static Map<?, ?> lastOrder;

	public static void init(Activity activity) {
	}

	public static void pay(Activity activity, Map params, EgamePayListener listener) {
		lastOrder = params;
		if (paid) {
			listener.paySuccess(params);
		} else {
			listener.payFailed(params, -1);
		}
	}

	public static void exit(Activity activity, final EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> listener.exit())
				.setNegativeButton("取消", (dialog, which) -> listener.cancel()).show();
	}

	public static void moreGame(Activity activity) {
		// Shows only a toast with the label, unlike the real SDK, which opens its more-games page.
		Toast.makeText(activity, "更多游戏", Toast.LENGTH_LONG).show();
	}
}
