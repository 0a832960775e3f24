package cn.cmgame.billing.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for China Mobile's game billing SDK, a billing service that can't be had. It never
 * charges: billing answers failure (2) on the main thread unless a test's own call sets paid.
 */
public class GameInterface {
	/** Set only by a test. */
	public static boolean paid;

	public interface IPayCallback {
		void onResult(int result, String billingIndex, Object extra);
	}

	/**
	 * Does nothing here, unlike the real SDK, which initializes billing for the app.
	 */
	public static void initializeApp(Activity activity) {
	}

	public static void doBilling(Activity activity, final String billingIndex, final IPayCallback callback) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onResult(paid ? 1 : 2, billingIndex, null));
	}
}
