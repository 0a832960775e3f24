/*
 * Application root: create loads data and assets and builds the single stage with its panels, and
 * render clears the screen then acts and draws that stage each frame. Static fields expose the
 * stage, lose menu and statistics service to other classes.
 */
package com.mygdx.main;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.caltara.assets.ImageAtlasHolder;
import com.caltara.assets.ItemAtlasHolder;
import com.caltara.assets.NumberAtlasHolder;
import com.caltara.game.ui.lose.LoseMenu;
import com.caltara.ui.screen.ScreenManager;
import com.caltara.ui.widget.ChallengeListPanel;
import com.mygdx.game.bean.GameData;

import sound.SoundAssets;
import text.FontDrawer;

public class MyGdxGame extends ApplicationAdapter {
	public static StatisticsService statisticsService;
	public static int planeBox;
	public static int zhandoushibai;
	public static int mishuOpen;
	public static boolean isNetwork;
	public static boolean isTouchBotton;
	public static float touchTime_wait;
	/** 战斗失败界面, 上传分数的结果送到这里 */
	public static LoseMenu loseMenu;
	static Stage gameStage;

	public static Stage getGameStage() {
		return gameStage;
	}

	@Override
	public void create() {
		GameData.load();
		// One atlas backs all three holders; they must load before the ChallengeListPanel below,
		// whose constructor reads ItemAtlasHolder.
		TextureAtlas atlas = new TextureAtlas(Gdx.files.internal("images/game.atlas"));
		ImageAtlasHolder.load(atlas);
		ItemAtlasHolder.load(atlas);
		NumberAtlasHolder.load(atlas);
		FontDrawer.load();
		SoundAssets.load();
		statisticsService = new StatisticsService();

		gameStage = new Stage(new StretchViewport(480, 800));
		// Input goes only to this stage.
		Gdx.input.setInputProcessor(gameStage);
		ScreenManager.instance = new ScreenManager();
		// ChallengePanel is added first, so loseMenu is drawn over it and receives hits first.
		ScreenManager.ChallengePanel = new ChallengeListPanel();
		gameStage.addActor(ScreenManager.ChallengePanel);
		loseMenu = new LoseMenu();
		loseMenu.initResources();
		gameStage.addActor(loseMenu);
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Delta drives actor actions, including the two-second ToastMessage removal.
		gameStage.act(Gdx.graphics.getDeltaTime());
		gameStage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// true recentres the camera so the 480 by 800 world stays centred after a resize.
		gameStage.getViewport().update(width, height, true);
	}
}
