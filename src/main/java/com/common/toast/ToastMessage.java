/*
 * Adds a text actor to the game stage and removes it after two seconds of stage time.
 */
package com.common.toast;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mygdx.main.MyGdxGame;
import text.FontDrawer;

/** 屏幕中间的提示, 两秒后消失 */
public class ToastMessage extends Actor {
	public final String text;

	ToastMessage(String text) {
		this.text = text;
	}

	public static void show(String text) {
		ToastMessage toast = new ToastMessage(text);
		// The timer advances only while the stage is acted each frame, and getGameStage must be
		// non-null.
		toast.addAction(Actions.sequence(Actions.delay(2f), Actions.removeActor()));
		MyGdxGame.getGameStage().addActor(toast);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		FontDrawer.setColor(255, 255, 255, 255);
		// Always drawn at stage point 240, 400, whatever the actor's position, so several toasts
		// overlap on one spot.
		FontDrawer.drawText(batch, text, 240, 400, 0, HAlignment.CENTER);
	}
}
