/*
 * Sets up the static state UI tests need, in an order that matters. Gdx globals come first, since
 * GameData.load and the atlas read files through Gdx.files. The atlas holders are loaded next,
 * then the font, sound and batch mocks the screens draw with. Last come a fresh stage, statistics
 * service and ScreenManager, so screen state from an earlier test does not carry over. press and
 * lastToast let tests click actors and read toasts on that stage.
 */
package com.mygdx.main;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.TextureAtlasData;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.caltara.assets.ImageAtlasHolder;
import com.caltara.assets.ItemAtlasHolder;
import com.caltara.assets.NumberAtlasHolder;
import com.caltara.ui.screen.ScreenManager;
import com.common.toast.ToastMessage;
import com.mygdx.game.bean.GameData;

import sound.SoundAssets;
import text.FontDrawer;

/**
 * Starts the game's parts as MyGdxGame.create() does, without libGDX natives: the real data file
 * and the real atlas on a mocked texture, a mocked font, batch and sound.
 */
public class GdxTestSupport {
	public static Batch batch;

	public static void start() {
		Gdx.graphics = mock(Graphics.class);
		Gdx.app = mock(Application.class);
		// LwjglFiles resolves internal paths without a running application, so the real data file
		// and atlas load from disk.
		Gdx.files = new LwjglFiles();
		GameData.load();
		TextureAtlasData data = new TextureAtlasData(Gdx.files.internal("images/game.atlas"), Gdx.files.internal("images"), false);
		// The page gets a mocked 1024 by 1024 texture instead of loaded images. Regions still get
		// their coordinates, their UVs being pixel positions divided by 1024, and no OpenGL is
		// needed.
		Texture texture = mock(Texture.class);
		when(texture.getWidth()).thenReturn(1024);
		when(texture.getHeight()).thenReturn(1024);
		data.getPages().first().texture = texture;
		TextureAtlas atlas = new TextureAtlas(data);
		ImageAtlasHolder.load(atlas);
		ItemAtlasHolder.load(atlas);
		NumberAtlasHolder.load(atlas);
		FontDrawer.font = mock(BitmapFont.class);
		SoundAssets.s_gamelose = mock(Sound.class);
		batch = mock(Batch.class);
		// Group and actor drawing read the batch's transform matrix and colour, so the mock must
		// return real objects rather than null.
		when(batch.getTransformMatrix()).thenReturn(new Matrix4());
		when(batch.getColor()).thenReturn(new Color(1, 1, 1, 1));
		// The Stage constructor updates its viewport from Gdx.graphics, which is mocked and
		// reports 0 by 0; a mocked viewport ignores that update.
		MyGdxGame.gameStage = new Stage(mock(Viewport.class), batch);
		MyGdxGame.statisticsService = new StatisticsService();
		MyGdxGame.isTouchBotton = false;
		ScreenManager.instance = new ScreenManager();
	}

	/** A touch down and up on the actor's centre, as the stage hands them to its listeners. */
	public static void press(Actor actor) {
		// The centre is taken in stage coordinates, so listeners that check whether the touch is
		// over the actor see a point inside it.
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(MyGdxGame.gameStage);
			event.setStageX(at.x);
			event.setStageY(at.y);
			// fire runs the capture and normal listeners of the actor and its ancestors with no
			// stage hit test, so the actor is pressed even if another actor lies on top.
			actor.fire(event);
		}
	}

	/** The text of the last toast on the game stage, or null. */
	public static String lastToast() {
		String text = null;
		// Every toast on the stage is passed, so the one added last wins. Toasts that already left
		// the stage are not seen.
		for (Actor actor : MyGdxGame.gameStage.getActors()) {
			if (actor instanceof ToastMessage)
				text = ((ToastMessage) actor).text;
		}
		return text;
	}
}
