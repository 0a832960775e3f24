/*
 * Handles presses on a challenge item's fight button, using the shared MyGdxGame.isTouchBotton
 * flag so that only one button press is active at a time. On click it informs the challenge panel.
 * If attempts remain, it starts the owning item's challenge; if not, it sends the player to a VIP
 * tab or shows a toast.
 */
package com.caltara.ui.widget;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.common.ButtonListener;
import com.common.toast.ToastMessage;
import com.mygdx.game.bean.GameData;
import com.mygdx.game.progress.StudyGuide;
import com.mygdx.main.MyGdxGame;
import com.caltara.ui.screen.ScreenManager;
import guide.overlay.GuideOverlay;

/** 挑战监听 **/
class ChallengeClickListener extends ButtonListener {
	final ChallengeItem owner;

	ChallengeClickListener(ChallengeItem owner) {
		this.owner = owner;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		// A press is taken only when no other press holds the shared flag and touchTime_wait has
		// fallen to zero or below. Returning false tells scene2d this listener did not take the
		// touch.
		if(!MyGdxGame.isTouchBotton&& MyGdxGame.touchTime_wait <= 0){
			MyGdxGame.isTouchBotton = true;
			return super.touchDown(event, x, y, pointer, button);
		}
		return false;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		// The shared flag is cleared on release so the next press anywhere can pass the check in
		// touchDown.
		MyGdxGame.isTouchBotton = false;
		super.touchUp(event, x, y, pointer, button);
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		ScreenManager.ChallengePanel.onChallengeClicked(owner);
		
		if (GameData.getTiaozhanNum() > 0){//是否有剩余次数
			if(StudyGuide.studyIndex==19){
				StudyGuide.getInstance().nextStep();
				GuideOverlay.dismiss();
			}
			owner.startChallenge();
			ScreenManager.instance.showScreen(2, 0);
		} else {
			// With no attempts left, players below the top level in dataVip get VipPanel tab 3
			// through panel 52. At the top level only the toast is shown.
			if(GameData.vipLv<GameData.dataVip.size){
				VipPanel.openTab = 3;
				ScreenManager.showPanel(52);
			}else{
				ToastMessage.show("挑战次数不足，无法挑战，请等待明日更新恢复。");
			}
		}
	}

}
