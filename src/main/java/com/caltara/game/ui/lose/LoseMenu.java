/*
 * Shows the end-of-round lose screen as a scene2d Group sized 480 by 800. initResources must run
 * first to create the reusable widgets and number displays. showResult then copies the player mode
 * into loseType, adjusts game data, places and adds child actors, and makes the menu visible. Each
 * frame, draw paints the background, then the children, then drawContent, which picks one of three
 * hand-drawn layouts by loseType. In mode 3, updateResult and showNetworkError later rewrite the
 * number displays and the warning state, and closeAndContinue or chooseOption leave the screen
 * through ScreenManager.
 */
package com.caltara.game.ui.lose;

import com.animation.actor.AnimationActor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.mygdx.game.bean.DataFeiji;
import com.mygdx.game.bean.GameData;
import com.mygdx.main.MyGdxGame;
import com.uikit.ImageButton2;
import com.common.toast.ToastMessage;
import com.caltara.assets.ImageAtlasHolder;
import com.caltara.assets.ItemAtlasHolder;
import com.caltara.assets.NumberAtlasHolder;
import com.caltara.game.control.GameController;
import com.caltara.game.logic.challenge.ChallengeModes;
import com.caltara.game.state.AchievementStatsHolder;
import com.caltara.game.state.MapBuffStatsHolder;
import com.caltara.game.state.PlayerStatsHolder;
import com.caltara.ui.widget.DropPanel;
import com.caltara.ui.widget.PlaneSelection;

import text.FontDrawer;
import layout.Anchor;
import offer.PlaneOfferDialog;
import com.caltara.ui.screen.ScreenManager;
import sound.SoundAssets;
import sound.SoundPlayer;

import java.util.Date;

public class LoseMenu extends Group implements Disposable {
	/**
	 * Static, so the choice outlives the instance: chooseOption sets it to 1 or 2 and
	 * initResources resets it to 0.
	 */
	public static int resultChoice;
	private TextureRegion chestRegion;
	private TextureRegion itemFrameRegion;
	private TextureRegion moneyIconRegion;
	private TextureRegion achievementIconRegion;
	private Image restLinkImage;
	/**
	 * Copy of the player mode taken in showResult; drawContent and closeAndContinue both branch on
	 * it, with handlers for the values 0 to 4.
	 */
	private int loseType;
	private AnimationActor effectAnimation;
	/**
	 * Type code from GameData.resultScore, set in mode 3 by showResult and updateResult, that
	 * selects which number rows drawScoreResult paints; showResult leaves it at its previous value
	 * when resultScore is null.
	 */
	private int resultType;
	/**
	 * True while a networked score upload has not yet been followed by updateResult, so
	 * drawScoreResult draws only mainScore.
	 */
	private boolean hideScoreRows;
	TextureRegion redDotRegion;
	/**
	 * The three digit displays are created together in initResources; mainScore is drawn in every
	 * mode, rankDigits and changeDigits only in mode 3.
	 */
	ScoreNumber mainScore;
	ScoreNumber rankDigits;
	ScoreNumber changeDigits;
	public RevivePanel revivePanel;
	public ReportHelper reportHelper;
	DropPanel bonusPanel;
	private TextureRegion backgroundRegion;
	private TextureRegion topRegion;
	private TextureRegion rewardRegion;
	private Image topImage;
	private TextureRegion titleRegion;
	private Image powerUp0Image;
	private Image powerUp1Image;
	private Image powerUp2Image;
	private Image powerUp3Image;
	private ImageButton2 nextButton;
	private AnimationActor upgradeButton;
	private AnimationActor secondUpgradeButton;
	private TextureRegion lineRegion;
	private NinePatch txtPatch;
	/**
	 * Set false in initResources and true at the end of showResult.
	 */
	boolean shown = false;
	private int openCount = 0;
	final String[] tipTexts = new String[] { "购买更牛逼的战机，可有效增强战斗力", "提升战机等级，能够提高战机攻击力", "升级装备能够提供大量属性，增加战斗力",
			"更高的装备品质能够带来更多的战斗力成长" };
	/**
	 * Set by showNetworkError and cleared by showResult and updateResult; while true
	 * drawScoreResult paints a warning line.
	 */
	private boolean networkError = false;
	/**
	 * Reset in initResources; when true, closeAndContinue in modes 0 and 1 copies
	 * PlaneSelection.selectedPlaneId into GameData.feijiID before switching screens.
	 */
	public boolean continueFlag = false;

	/**
	 * Options 0 and 1 each log their own statistics event, record resultChoice 1 or 2 and switch
	 * to the same screen; any other option does nothing.
	 */
	final void chooseOption(int option) {
		if (option == 0) {
			MyGdxGame.statisticsService.onEvent(28, null);
			resultChoice = 1;
			ScreenManager.instance.showScreen(1, 6);
		} else if (option == 1) {
			MyGdxGame.statisticsService.onEvent(27, null);
			resultChoice = 2;
			ScreenManager.instance.showScreen(1, 6);
		}
	}

	/**
	 * The 350-wide panel at x 65 is centred on 240, with a line drawn at its top and bottom edges.
	 * The text sits 33 px below the top line. FontDrawer colours here are passed as 0–255
	 * values.
	 */
	private void drawTitleBanner(Batch batch, String text, float y) {
		txtPatch.draw(batch, 65, y, 350, 100);
		batch.draw(lineRegion, 240 - lineRegion.getRegionWidth() / 2, 100 + y);
		batch.draw(lineRegion, 240 - lineRegion.getRegionWidth() / 2, y);
		FontDrawer.setColor(0.0F, 156.0F, 255.0F, 255.0F);
		// The text is wrapped to 340 px from x 70, a 5 px inset inside the box on each side; for y
		// 210 the text is placed at 100 + 210 - 33 = 277.
		FontDrawer.drawWrapped(batch, text, 70, 100 + y - 3.0F - 30.0F, 340, BitmapFont.HAlignment.CENTER);
	}

	/**
	 * Layout for modes 0 and 1, with every element 50 px higher than in drawCompactLayout: the
	 * text box spans y 380 to 615 instead of 330 to 565, leaving room for the upgrade buttons that
	 * showResult places at y 315. Each image is centred on x 240 by subtracting half its region
	 * width.
	 */
	private void drawDropPanel(Batch batch, float delta) {
		// The top banner is centred at y 400 + 225 + 50 = 675, above the box's top line at 615.
		batch.draw(topRegion, 240 - topRegion.getRegionWidth() / 2,
				400 - topRegion.getRegionHeight() / 2 + 225 + 50);
		txtPatch.draw(batch, 65, 380, 350.0F, 235.0F);
		batch.draw(lineRegion, 240 - lineRegion.getRegionWidth() / 2, 380);
		batch.draw(lineRegion, 240 - lineRegion.getRegionWidth() / 2, 615);
		batch.draw(rewardRegion, 240 - rewardRegion.getRegionWidth() / 2,
				400 - rewardRegion.getRegionHeight() / 2 + 125 + 50);
		FontDrawer.setColor(255.0F, 255.0F, 255.0F, 255.0F);
		FontDrawer.drawText(batch, "有几率掉落", 240, 550, 0.0F, BitmapFont.HAlignment.CENTER);
		batch.draw(itemFrameRegion, 240 - itemFrameRegion.getRegionWidth() / 2,
				400 - itemFrameRegion.getRegionHeight() / 2 + 45 + 50);
		batch.draw(chestRegion, 240 - chestRegion.getRegionWidth() / 2,
				400 - chestRegion.getRegionHeight() / 2 + 45 + 50);
		// The currency and achievement icons sit left of mainScore, which showResult places at
		// (280, 435) in these modes.
		batch.draw(moneyIconRegion, 195, 410);
		batch.draw(achievementIconRegion, 230, 410);
		mainScore.draw(batch, delta);
	}

	/**
	 * Mode 3 layout. The bonus tag appears whenever PlayerStatsHolder reports a score bonus,
	 * matching the 5 % that getBonusScore applies.
	 */
	private void drawScoreResult(Batch batch, float delta) {
		if (networkError) {
			FontDrawer.drawWarning(batch, "网络异常,上传分数失败,请重试", 240.0F, 460.0F, 0.0F, BitmapFont.HAlignment.CENTER);
		}
		if (PlayerStatsHolder.instance.getScoreBonus() > 0) {
			FontDrawer.setColor(255.0F, 255.0F, 0.0F, 255.0F);
			FontDrawer.drawScaled(0.7F, batch, "分数加成", 321.0F, 546.0F, 0.0F, BitmapFont.HAlignment.CENTER);
			FontDrawer.drawScaled(0.7F, batch, "+5%", 321.0F, 532.0F, 0.0F, BitmapFont.HAlignment.CENTER);
		}
		// Result types 1 and 2 draw the same rows and differ only in the positions and digit sets
		// chosen by showResult and updateResult; any type not listed draws no numbers at all.
		switch (resultType) {
		case -1:
			mainScore.draw(batch, delta);
			break;
		case 0:
			mainScore.draw(batch, delta);
			// The rank row is held back while hideScoreRows is set.
			if (!hideScoreRows)
				rankDigits.draw(batch, delta);
			break;
		case 1:
			mainScore.draw(batch, delta);
			if (!hideScoreRows) {
				rankDigits.draw(batch, delta);
				changeDigits.draw(batch, delta);
			}
			break;
		case 2:
			mainScore.draw(batch, delta);
			if (!hideScoreRows) {
				rankDigits.draw(batch, delta);
				changeDigits.draw(batch, delta);
			}
			break;
		}
	}

	/**
	 * Layout for modes 2 and 4: the same element set as drawDropPanel shifted 50 px down and
	 * without the drop text, plus a tip banner spanning y 210 to 310 below the box, filled with
	 * tipTexts[0].
	 */
	private void drawCompactLayout(Batch batch, float delta) {
		batch.draw(topRegion, 240 - topRegion.getRegionWidth() / 2,
				400 - topRegion.getRegionHeight() / 2 + 225);
		txtPatch.draw(batch, 65, 330, 350.0F, 235.0F);
		batch.draw(lineRegion, 240 - lineRegion.getRegionWidth() / 2, 330);
		batch.draw(lineRegion, 240 - lineRegion.getRegionWidth() / 2, 565);
		batch.draw(rewardRegion, 240 - rewardRegion.getRegionWidth() / 2,
				400 - rewardRegion.getRegionHeight() / 2 + 125);
		batch.draw(itemFrameRegion, 240 - itemFrameRegion.getRegionWidth() / 2,
				400 - itemFrameRegion.getRegionHeight() / 2 + 45);
		batch.draw(chestRegion, 240 - chestRegion.getRegionWidth() / 2,
				400 - chestRegion.getRegionHeight() / 2 + 45);
		batch.draw(moneyIconRegion, 195, 360);
		batch.draw(achievementIconRegion, 230, 360);
		mainScore.draw(batch, delta);
		drawTitleBanner(batch, tipTexts[0], 210);
	}

	/**
	 * Builds GameData.cheat as semicolon-separated key:value pairs from the channel, app version,
	 * player info, the three level fields, the bonus-adjusted score and the current time as
	 * Date.toString. It then sends the same bonus score with activity ids, plane id, VIP level and
	 * name to the statistics service. showResult calls it only in mode 3 when MyGdxGame.isNetwork
	 * is set.
	 */
	final void uploadScore() {
		GameData.cheat = "c:" + GameData.channel + ";v:" + GameData.apkVer + ";" + PlayerStatsHolder.instance.extraInfo
				+ ";l0:" + PlayerStatsHolder.instance.levelInfo0 + ";l1:" + PlayerStatsHolder.instance.levelInfo1
				+ ";l2:" + PlayerStatsHolder.instance.levelInfo2 + ";s:" + getBonusScore() + ";d1:" + new Date() + ";";
		MyGdxGame.statisticsService.onUploadScore(getBonusScore(), GameData.sv_huodong_go.getId(),
				GameData.sv_huodong_go.getActivityId(),
				PlayerStatsHolder.instance.getPlaneId(),GameData.vipLv,GameData.name);
	}

	/**
	 * When MyGdxGame.planeBox is 1, the plane offer dialog opens unless every plane is owned.
	 * Otherwise a DropPanel opens only when plane 3 is unowned. The panel is kept in bonusPanel so
	 * removeBonusPanel can detach it later.
	 */
	final void checkFreePlane() {
		if (MyGdxGame.planeBox == 1) {
			if (!GameData.getHasAllPlane()) {
				PlaneOfferDialog.show(null, null);
			}
		} else {
			int has = 0;
			// Without plane 3: offer plane 3 if plane 2 is owned, else plane 2
			if (!GameData.dataFeiji.get(3).yongyou) {
				if (GameData.dataFeiji.get(2).yongyou) {
					PlaneSelection.selectedPlaneId = 3;
				} else {
					PlaneSelection.selectedPlaneId = 2;
				}
				has = 1;
			}
			if (has != 0) {
				bonusPanel = new DropPanel();
				bonusPanel.initView();
				bonusPanel.showPanel();
				MyGdxGame.getGameStage().addActor(bonusPanel);
			}
		}
	}

	/**
	 * Applies the 5 % bonus in integer math with truncation: 1000 gives 1050 and 999 gives 1048.
	 * The multiplication by 105 overflows int for scores above about 20.45 million.
	 */
	private int getBonusScore() {
		int s = AchievementStatsHolder.instance.getScore();
		if (PlayerStatsHolder.instance.getScoreBonus() > 0) {
			s = s * 105 / 100;
		}
		return s;
	}

	/**
	 * Mode 0 reads the level reward from dataGuanqia, and mode 1 reads it from dataGuanqia1 scaled
	 * by the map power multiplier and truncated to int; other modes start at 0. The plane's extra
	 * map money is then added as a percentage, so a reward of 200 with a bonus of 10 gives 200 *
	 * 110 / 100 = 220.
	 */
	private int calcReward() {
		int s = 0;
		if (PlayerStatsHolder.instance.getMode() == 0) {
			s = GameData.dataGuanqia.get(PlayerStatsHolder.instance.getLevel()).jiangliNum;
		} else if (PlayerStatsHolder.instance.getMode() == 1) {
			s = (int) (GameData.dataGuanqia1.get(PlayerStatsHolder.instance.getLevel()).jiangliNum
					* MapBuffStatsHolder.instance.getPowerMultiplier());
		}
		s = s * (GameData.dataFeiji.get(PlayerStatsHolder.instance.getPlaneId()).getFeiji_addMapMoney()
				+ 100) / 100;
		return s;
	}

	/**
	 * Pushes the progress counters for achievements 2 and 9 into GameData; showResult calls this
	 * only in mode 3.
	 */
	private void addAchievements() {
		GameData.setAddChengjiu(2, AchievementStatsHolder.instance.achievement2Progress);
		GameData.setAddChengjiu(9, AchievementStatsHolder.instance.achievement9Progress);
	}

	/**
	 * Hides the menu and detaches it from its parent before switching screens. Modes 0 and 1 share
	 * a target, and modes 2, 3 and 4 each have their own; any other loseType switches nothing.
	 */
	final void closeAndContinue() {
		setVisible(false);
		remove();
		switch (loseType) {
		case 0:
		case 1:
			if (continueFlag) {
				GameData.feijiID = PlaneSelection.selectedPlaneId;
				ScreenManager.instance.showScreen(1, 6);
			} else {
				ScreenManager.instance.showScreen(1, 6);
			}
			break;
		case 2:
			ScreenManager.instance.showScreen(1, 5);
			break;
		case 3:
			ScreenManager.instance.showScreen(1, 3);
			break;
		case 4:
			ScreenManager.instance.showScreen(1, 4);
			break;
		}
	}

	public void onShown() {
	}

	/**
	 * Routes by loseType: modes 0 and 1 to drawDropPanel, 2 and 4 to drawCompactLayout, 3 to
	 * drawScoreResult. draw calls this after the children, so these texts and numbers paint over
	 * the buttons.
	 */
	public void drawContent(Batch batch, float delta) {
		switch (loseType) {
		case 0:
		case 1:
			drawDropPanel(batch, delta);
			break;
		case 2:
			drawCompactLayout(batch, delta);
			break;
		case 3:
			drawScoreResult(batch, delta);
			break;
		case 4:
			drawCompactLayout(batch, delta);
		}
	}

	/**
	 * A hidden menu runs no actions, so the one-second delayed close queued by showResult only
	 * counts down while the menu is visible.
	 */
	@Override
	public void act(float delta) {
		if (isVisible())
			super.act(delta);
	}

	/**
	 * Must run before showResult and draw. Widgets are created once behind null checks, so
	 * repeated calls do not stack listeners, while atlas regions and the nine-patch are fetched
	 * again on every call. The nine-patch keeps 9 px on the left and right and 7 px on the top and
	 * bottom unstretched.
	 */
	public void initResources() {
		setBounds(0.0F, 0.0F, 480.0F, 800.0F);
		backgroundRegion = NumberAtlasHolder.backgroundAtlas.findRegion("tm");
		topImage = new Image(ImageAtlasHolder.atlas.findRegion("ui-lose-top"));
		titleRegion = ImageAtlasHolder.atlas.findRegion("ui-lose-txt");
		lineRegion = ImageAtlasHolder.atlas.findRegion("ui-lose-line");
		txtPatch = new NinePatch(ImageAtlasHolder.atlas.findRegion("ui-lose-txtk"), 9, 9, 7, 7);
		redDotRegion = ItemAtlasHolder.commonAtlas.findRegion("hongdian1");
		if (nextButton == null) {
			nextButton = new ImageButton2(ImageAtlasHolder.atlas.findRegion("ui-win-next"));
			nextButton.setClickListener(new NextButtonListener(this));
		}
		if (powerUp0Image == null) {
			powerUp0Image = new Image(ImageAtlasHolder.atlas.findRegion("ui-lose-powerup0"));
			powerUp0Image.addListener(new PowerUp0Listener(this));
		}
		if (powerUp1Image == null) {
			powerUp1Image = new Image(ImageAtlasHolder.atlas.findRegion("ui-lose-powerup1"));
			powerUp1Image.addListener(new PowerUp1Listener(this));
		}
		if (powerUp2Image == null) {
			powerUp2Image = new Image(ImageAtlasHolder.atlas.findRegion("ui-lose-powerup2"));
			powerUp2Image.addListener(new PowerUp2Listener(this));
		}
		if (powerUp3Image == null) {
			powerUp3Image = new Image(ImageAtlasHolder.atlas.findRegion("ui-lose-powerup3"));
			powerUp3Image.addListener(new PowerUp3Listener(this));
		}
		// effectAnimation goes back to its first animation on every call, even when it already
		// exists.
		if (effectAnimation == null)
			effectAnimation = new AnimationActor(ImageAtlasHolder.loseAnimationData);
		effectAnimation.setAnimation("action_0", true);
		// All three displays depend on mainScore's null check, so they are always created
		// together.
		if (this.mainScore == null) {
			this.mainScore = new ScoreNumber(Anchor.Middle_Top);
			this.rankDigits = new ScoreNumber(Anchor.Middle_Top);
			this.changeDigits = new ScoreNumber(Anchor.Middle_Top);
		}
		if (this.restLinkImage == null) {
			this.restLinkImage = new Image(ImageAtlasHolder.atlas.findRegion("ui-lose-restlink"));
			this.restLinkImage.addListener(new RestLinkListener(this));
		}
		if (this.upgradeButton == null) {
			this.upgradeButton = new UpgradeButton(this, ItemAtlasHolder.upgradeAnimationData);
			this.upgradeButton.setAnimation("action_0", true);
			this.upgradeButton.setSize(110.0F, 45.0F);
			this.upgradeButton.addListener(new UpgradeListener(this));
		}
		if (this.secondUpgradeButton == null) {
			this.secondUpgradeButton = new SecondUpgradeButton(this, ItemAtlasHolder.secondUpgradeAnimationData);
			this.secondUpgradeButton.setAnimation("action_0", true);
			this.secondUpgradeButton.setSize(110.0F, 45.0F);
			this.secondUpgradeButton.addListener(new SecondUpgradeListener(this));
		}
		if (this.revivePanel == null) {
			this.revivePanel = new RevivePanel(this);
		}
		if (this.reportHelper == null) {
			this.reportHelper = new ReportHelper();
		}
		// Per-round flags and the static choice are reset here, and the menu stays hidden until
		// showResult.
		this.continueFlag = false;
		this.shown = false;
		resultChoice = 0;

		setVisible(false);
	}

	/**
	 * Does nothing when checkFreePlane never created a panel.
	 */
	public void removeBonusPanel() {
		if (bonusPanel != null)
			bonusPanel.remove();
	}

	/**
	 * clear() removes the child actors, so each call re-adds only what the current mode needs.
	 * computeLevelUpgrades runs first, using the plane in GameData.feijiID. Every mode then ends
	 * by playing the lose sound, stopping GameController and showing the menu.
	 */
	public void showResult() {
		clear();
		networkError = false;
		loseType = PlayerStatsHolder.instance.getMode();
		computeLevelUpgrades();
		switch (loseType) {
		case 0:
		case 1:
			// Losing at the level equal to GameData.getGuanqia() lowers mapbuffPower by 0.05 plus
			// mapbuffPower_val percent, clamped at 0.85. For example, 1.0 with a val of 5 becomes
			// 0.90, and 0.88 drops to 0.78 and is clamped to 0.85. Mode 1 does the same to the
			// hero fields against getGuanqia1().
			if (loseType == 0) {
				if ((PlayerStatsHolder.instance.getLevel() == GameData.getGuanqia()) && (GameData.mapbuffPower > 0.85F)) {
					GameData.mapbuffPower -= 0.05F;
					GameData.mapbuffPower -= GameData.mapbuffPower_val / 100.0F;
					if (GameData.mapbuffPower < 0.85F)
						GameData.mapbuffPower = 0.85F;
				}
			} else if ((PlayerStatsHolder.instance.getLevel() == GameData.getGuanqia1())
					&& (GameData.mapbuffPower_hero > 0.85F)) {
				GameData.mapbuffPower_hero -= 0.05F;
				GameData.mapbuffPower_hero -= GameData.mapbuffPower_hero_val / 100.0F;
				if (GameData.mapbuffPower_hero < 0.85F)
					GameData.mapbuffPower_hero = 0.85F;
			}
			MyGdxGame.statisticsService.onEvent(26, null);
			MyGdxGame.statisticsService.onLevelMy(2, loseType, PlayerStatsHolder.instance.getLevel());
			topRegion = ImageAtlasHolder.atlas.findRegion("ui-lose-top");
			rewardRegion = ImageAtlasHolder.atlas.findRegion("losejiangli");
			chestRegion = ImageAtlasHolder.atlas.findRegion("baoxiang");
			itemFrameRegion = ItemAtlasHolder.itemAtlas.findRegion("zhuangbeikuang", 1);
			moneyIconRegion = ImageAtlasHolder.atlas.findRegion("win-money");
			achievementIconRegion = ImageAtlasHolder.atlas.findRegion("win-cheng");
			nextButton.setCenterPosition(240, 260);
			// The two upgrade buttons are centred at x 150 and 330 on one row, with nextButton
			// below them at y 260.
			upgradeButton.setPosition(150.0F - upgradeButton.getWidth() / 2.0F, 315.0F);
			secondUpgradeButton.setPosition(330.0F - secondUpgradeButton.getWidth() / 2.0F, 315.0F);
			addActor(upgradeButton);
			addActor(secondUpgradeButton);
			addActor(nextButton);
			// The revive panel is considered only in mode 0 with a positive zhandoushibai count,
			// and is added only if canShow approves after refresh.
			if ((MyGdxGame.zhandoushibai > 0) && (loseType == 0)) {
				System.out.println("UI_LoseMenu.openLose()");
				revivePanel.refresh();
				if (revivePanel.canShow()) {
					revivePanel.setPosition(240.0F, 43.0F);
					addActor(revivePanel);
				}
			}
			mainScore.setPosition(280.0F, 435.0F);
			mainScore.setScale(0.3F);
			// In these modes mainScore shows the reward from calcReward rather than a score.
			mainScore.setNumber(calcReward());
			openCount++;
			System.out.println("MyGdxGame.mishuOpen==" + MyGdxGame.mishuOpen);
			// With mishuOpen at 0, the menu ignores touches and runs DelayedCloseAction after one
			// second.
			if (MyGdxGame.mishuOpen == 0) {
				this.setTouchable(Touchable.disabled);
				this.addAction(Actions.sequence(Actions.delay(1.0f), Actions.run(new DelayedCloseAction(this))));
			}
			break;
		case 2:
			MyGdxGame.statisticsService.onEvent(26, null);
			MyGdxGame.statisticsService.onLevelMy(2, loseType, PlayerStatsHolder.instance.getLevel());
			topRegion = ImageAtlasHolder.atlas.findRegion("ui-tzlose-top");
			rewardRegion = ImageAtlasHolder.atlas.findRegion("losejiangli");
			chestRegion = null;
			itemFrameRegion = null;

			// A negative drop type leaves chestRegion and itemFrameRegion null. Types 4 to 7 use
			// named item regions with frame 1. Any other type indexes equipIcons by type and id
			// and takes the frame quality from dataItem.
			if (PlayerStatsHolder.instance.getDropType() >= 0) {
				if (PlayerStatsHolder.instance.getDropType() == 4) {
					if (PlayerStatsHolder.instance.getDropId() == 0) {
						chestRegion = ItemAtlasHolder.itemAtlas.findRegion("chengjiubaohu");
					} else {
						chestRegion = ItemAtlasHolder.itemAtlas.findRegion("chengjiuzhadan");
					}
					itemFrameRegion = ItemAtlasHolder.itemAtlas.findRegion("zhuangbeikuang", 1);
				} else if (PlayerStatsHolder.instance.getDropType() == 5) {
					chestRegion = ItemAtlasHolder.itemAtlas.findRegion("juanzhouda");
					itemFrameRegion = ItemAtlasHolder.itemAtlas.findRegion("zhuangbeikuang", 1);
				} else if (PlayerStatsHolder.instance.getDropType() == 6) {
					chestRegion = ItemAtlasHolder.itemAtlas.findRegion("jb" + PlayerStatsHolder.instance.getDropId());
					itemFrameRegion = ItemAtlasHolder.itemAtlas.findRegion("zhuangbeikuang", 1);
				} else if (PlayerStatsHolder.instance.getDropType() == 7) {
					chestRegion = ItemAtlasHolder.itemAtlas.findRegion("zs" + PlayerStatsHolder.instance.getDropId());
					itemFrameRegion = ItemAtlasHolder.itemAtlas.findRegion("zhuangbeikuang", 1);
				} else {
					chestRegion = ItemAtlasHolder.equipIcons[PlayerStatsHolder.instance.getDropType()][PlayerStatsHolder.instance
							.getDropId()];
					int quality = 0;
					// The loop does not stop at a match, so the last matching entry's pinzhi wins;
					// with no match, quality stays 0.
					for (int i = 0; i < GameData.dataItem.size; i++) {
						if ((GameData.dataItem.get(i).type == PlayerStatsHolder.instance.getDropType())
								&& (GameData.dataItem.get(i).id == PlayerStatsHolder.instance.getDropId())) {
							quality = GameData.dataItem.get(i).pinzhi;
						}
					}
					itemFrameRegion = ItemAtlasHolder.itemAtlas.findRegion("zhuangbeikuang", quality);
				}
			}
			moneyIconRegion = ImageAtlasHolder.atlas.findRegion("win-money");
			achievementIconRegion = ImageAtlasHolder.atlas.findRegion("win-cheng");

			nextButton.setCenterPosition(240, 130);
			addActor(nextButton);
			mainScore.setPosition(280.0F, 385.0F);
			mainScore.setScale(0.3F);
			mainScore.setNumber(PlayerStatsHolder.instance.getRewardAmount());
			break;
		case 3:
			mainScore.setScale(0.3F);
			rankDigits.setScale(0.3F);
			changeDigits.setScale(0.3F);
			// Both branches show the bonus score in mainScore. When networked, the rows below it
			// stay hidden until updateResult runs.
			if (MyGdxGame.isNetwork) {
				this.hideScoreRows = true;
				uploadScore();
				this.mainScore.setNumber(getBonusScore());
			} else {
				this.hideScoreRows = false;
				this.mainScore.setNumber(getBonusScore());
			}
			// Only placement, scale and digit sets are set here; rankDigits and changeDigits get
			// their numbers from updateResult.
			if (GameData.resultScore != null) {
				nextButton.setCenterPosition(240, 280);
				this.resultType = GameData.resultScore.getType();
				switch (this.resultType) {
				case 0:
					this.mainScore.setPosition(240.0F, 518.0F);
					this.rankDigits.setPosition(240.0F, 455.0F);
					this.effectAnimation.setAnimation("action_0", true);
					break;
				case 1:
					this.mainScore.setPosition(240.0F, 518.0F);
					this.rankDigits.setPosition(240.0F, 455.0F);
					this.rankDigits.setDigitRegions(NumberAtlasHolder.numberAtlas.findRegions("num"));
					this.rankDigits.setScale(0.3F);
					this.changeDigits.setDigitRegions(NumberAtlasHolder.smallDigits);
					this.changeDigits.setScale(1.0F);
					this.changeDigits.setPosition(277.0F, 404.0F);
					this.effectAnimation.setAnimation("action_1", true);
					break;
				case 2:
					this.mainScore.setPosition(240.0F, 510.0F);
					this.rankDigits.setDigitRegions(NumberAtlasHolder.smallDigits);
					this.rankDigits.setScale(0.3F);
					this.rankDigits.setPosition(292.0F, 437.0F);
					this.changeDigits.setDigitRegions(NumberAtlasHolder.smallDigits);
					this.changeDigits.setScale(1.0F);
					this.changeDigits.setPosition(292.0F, 403.0F);
					this.effectAnimation.setAnimation("action_2", true);
					break;
				default:
					effectAnimation.setAnimation("action_3", true);
				}
			}

			addActor(nextButton);
			addActor(effectAnimation);
			addAchievements();
			break;
		case 4:
			MyGdxGame.statisticsService.onEvent(26, null);
			topRegion = ImageAtlasHolder.atlas.findRegion("ui-tzlose-top");
			rewardRegion = ImageAtlasHolder.atlas.findRegion("losejiangli");
			chestRegion = null;
			itemFrameRegion = null;

			if (PlayerStatsHolder.instance.getDropType() >= 0) {
				if (PlayerStatsHolder.instance.getDropType() == 4) {
					if (PlayerStatsHolder.instance.getDropId() == 0) {
						chestRegion = ItemAtlasHolder.itemAtlas.findRegion("chengjiubaohu");
					} else {
						chestRegion = ItemAtlasHolder.itemAtlas.findRegion("chengjiuzhadan");
					}
					itemFrameRegion = ItemAtlasHolder.itemAtlas.findRegion("zhuangbeikuang", 1);
				} else if (PlayerStatsHolder.instance.getDropType() == 5) {
					chestRegion = ItemAtlasHolder.itemAtlas.findRegion("juanzhouda");
					itemFrameRegion = ItemAtlasHolder.itemAtlas.findRegion("zhuangbeikuang", 1);
				} else if (PlayerStatsHolder.instance.getDropType() == 6) {
					chestRegion = ItemAtlasHolder.itemAtlas.findRegion("jb" + PlayerStatsHolder.instance.getDropId());
					itemFrameRegion = ItemAtlasHolder.itemAtlas.findRegion("zhuangbeikuang", 1);
				} else if (PlayerStatsHolder.instance.getDropType() == 7) {
					chestRegion = ItemAtlasHolder.itemAtlas.findRegion("zs" + PlayerStatsHolder.instance.getDropId());
					itemFrameRegion = ItemAtlasHolder.itemAtlas.findRegion("zhuangbeikuang", 1);
				} else {
					chestRegion = ItemAtlasHolder.equipIcons[PlayerStatsHolder.instance.getDropType()][PlayerStatsHolder.instance
							.getDropId()];
					int quality = 0;
					for (int i = 0; i < GameData.dataItem.size; i++) {
						if ((GameData.dataItem.get(i).type == PlayerStatsHolder.instance.getDropType())
								&& (GameData.dataItem.get(i).id == PlayerStatsHolder.instance.getDropId())) {
							quality = GameData.dataItem.get(i).pinzhi;
						}
					}
					itemFrameRegion = ItemAtlasHolder.itemAtlas.findRegion("zhuangbeikuang", quality);
				}
			}
			// Mode 4 shows the gem icon where mode 2 shows the money icon.
			moneyIconRegion = ImageAtlasHolder.atlas.findRegion("win-gem");
			achievementIconRegion = ImageAtlasHolder.atlas.findRegion("win-cheng");

			nextButton.setCenterPosition(240, 130);
			addActor(nextButton);
			mainScore.setPosition(280.0F, 385.0F);
			mainScore.setScale(0.3F);
			int num = 0;
			// Challenge types 0 and 4 take getDropCount, and 2 and 3 take getRewardCount; type 1
			// and unknown types show 0. Only types 0, 2 and 3 log a level event.
			switch (PlayerStatsHolder.instance.challengeType) {
			case 0:
				num = ChallengeModes.normalMode.getDropCount();
				MyGdxGame.statisticsService.onLevelMy(2, 3, ChallengeModes.normalMode.level);
				break;
			case 1:
				break;
			case 2:
				num = ChallengeModes.eliteMode.getRewardCount();
				MyGdxGame.statisticsService.onLevelMy(2, 4, ChallengeModes.eliteMode.level);
				break;
			case 3:
				num = ChallengeModes.hellMode.getRewardCount();
				MyGdxGame.statisticsService.onLevelMy(2, 5, ChallengeModes.hellMode.level);
				break;
			case 4:
				num = ChallengeModes.fifthChallenge.getDropCount();
			}

			mainScore.setNumber(num);
			break;
		}
		SoundPlayer.play(SoundAssets.s_gamelose);

		GameController.getInstance().setRunning(false);
		shown = true;
		setVisible(true);
	}

	@Override
	public void dispose() {
	}

	/**
	 * Nothing is painted while the menu is hidden; the background region is stretched over the
	 * full 480 by 800 bounds set in initResources.
	 */
	@Override
	public void draw(Batch batch, float delta) {
		if (isVisible()) {
			batch.draw(backgroundRegion, 0.0F, 0.0F, 480.0F, 800.0F);
			batch.draw(backgroundRegion, 0.0F, 0.0F, 480.0F, 800.0F);
			super.draw(batch, delta);
			drawContent(batch, delta);
		}
	}

	/**
	 * Adds the retry link with its bottom edge at y 382, beneath the warning line that
	 * drawScoreResult paints at y 460 while networkError is set.
	 */
	public void showNetworkError() {
		ToastMessage.show("网络连接异常，请重试。  ");
		restLinkImage.setPosition(240.0F - restLinkImage.getWidth() / 2.0F, 382.0F);
		addActor(restLinkImage);
		networkError = true;
	}

	/**
	 * Requires GameData.resultScore to be non-null. It clears the pending and error states,
	 * detaches the retry link, then fills the number rows by result type; type -1 only shows a
	 * toast and keeps the numbers already set.
	 */
	public void updateResult() {
		this.resultType = GameData.resultScore.getType();
		this.hideScoreRows = false;
		this.restLinkImage.remove();
		this.networkError = false;
		switch (this.resultType) {
		case -1:
			ToastMessage.show("对不起，活动已结束，无法上传分数。");
			break;
		case 0:
			this.mainScore.setNumber(GameData.resultScore.getScore());
			this.rankDigits.setNumber(GameData.resultScore.getRank());
			this.mainScore.setPosition(240.0F, 525.0F);
			this.rankDigits.setPosition(240.0F, 455.0F);
			this.effectAnimation.setAnimation("action_0", true);
			break;
		case 1:
			this.mainScore.setNumber(GameData.resultScore.getScore());
			this.rankDigits.setNumber(GameData.resultScore.getRank());
			// changeDigits shows the rank gain: moving from old rank 50 to rank 30 shows 20.
			this.changeDigits.setNumber(GameData.resultScore.getOldRank() - GameData.resultScore.getRank());
			this.mainScore.setPosition(240.0F, 518.0F);
			this.rankDigits.setPosition(240.0F, 455.0F);
			this.rankDigits.setDigitRegions(NumberAtlasHolder.numberAtlas.findRegions("num"));
			this.rankDigits.setScale(0.3F);
			this.changeDigits.setDigitRegions(NumberAtlasHolder.smallDigits);
			this.changeDigits.setScale(1.0F);
			this.changeDigits.setPosition(277.0F, 404.0F);
			this.effectAnimation.setAnimation("action_1", true);
			break;
		case 2:
			// Type 2 puts the local bonus score in mainScore and the server score and rank in the
			// two small rows, all drawn at scale 1.0.
			this.mainScore.setNumber(getBonusScore());
			this.rankDigits.setNumber(GameData.resultScore.getScore());
			this.changeDigits.setNumber(GameData.resultScore.getRank());
			this.mainScore.setPosition(240.0F, 505.0F);
			this.rankDigits.setDigitRegions(NumberAtlasHolder.smallDigits);
			this.rankDigits.setScale(1.0F);
			this.rankDigits.setPosition(292.0F, 437.0F);
			this.changeDigits.setDigitRegions(NumberAtlasHolder.smallDigits);
			this.changeDigits.setScale(1.0F);
			this.changeDigits.setPosition(292.0F, 403.0F);
			this.effectAnimation.setAnimation("action_2", true);
		}
	}

	/**
	 * Both counts are recomputed at the start of every showResult.
	 */
	int affordableLevels = 0;
	int equippedCount = 0;

	/**
	 * Works on the plane in GameData.feijiID. equippedCount counts slots whose id is above -1.
	 * affordableLevels counts consecutive level costs, starting at the current level, whose
	 * running total stays within GameData.getJinBi().
	 */
	public void computeLevelUpgrades() {
		this.affordableLevels = 0;
		this.equippedCount = 0;
		int maxLv = 0;

		DataFeiji feiji = GameData.dataFeiji.get(GameData.feijiID);
		for (int i = 0; i < feiji.zhuangbeiID.length; i++) {
			if (feiji.zhuangbeiID[i] > -1) {
				this.equippedCount += 1;
			}
		}

		// Count how many further levels the current coins can pay for
		if (feiji.lv < feiji.lvMax - 1) {
			// No counting happens when the plane is already within one level of lvMax. A total
			// equal to the coins still counts: with 500 coins and costs 100, 200 and 300, the
			// totals 100 and 300 pass and 600 stops the loop, giving 2.
			for (int lv = feiji.lv; lv < feiji.lvMax; lv++) {
				maxLv += feiji.getJinbishengji(lv);
				if (maxLv > GameData.getJinBi()) {
					break;
				}
				this.affordableLevels += 1;
			}
		}
	}

}
