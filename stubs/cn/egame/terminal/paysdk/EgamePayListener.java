package cn.egame.terminal.paysdk;

import java.util.Map;

/** Stand-in for the Egame pay SDK's payment callback. */
public interface EgamePayListener {
	void paySuccess(Map params);

	void payFailed(Map params, int errorCode);

	void payCancel(Map params);
}
