package cn.egame.terminal.paysdk;

/** Stand-in for the Egame pay SDK's exit dialog callback. */
public interface EgameExitListener {
	void exit();

	void cancel();
}
