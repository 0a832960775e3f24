/*
 * Builds one row of the challenge list from dataTiaozhan entry index, with textures, the level, a
 * reward count and a fight button whose listener calls startChallenge. startChallenge fills the
 * shared PlayerStatsHolder with the current plane's stats and equipment. It then rolls a drop list
 * from the level's box and picks one entry at random. Finally it sets the mode, target and map
 * data through ChallengeModes and MapBuffStatsHolder before calling AchievementStatsHolder.start.
 * draw also switches the fight button and the panel's back button on or off every frame from
 * StudyGuide.stepLocks.
 */
package com.caltara.ui.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Disposable;
import com.mygdx.game.bean.DataTiaozhan;
import com.mygdx.game.bean.GameData;
import com.mygdx.game.progress.ProgressFlags;
import com.mygdx.game.progress.StudyGuide;
import com.mygdx.main.MyGdxGame;
import com.caltara.assets.ItemAtlasHolder;
import com.caltara.game.logic.challenge.ChallengeModes;
import com.caltara.game.state.AchievementStatsHolder;
import com.caltara.game.state.MapBuffStatsHolder;
import com.caltara.game.state.PlayerStatsHolder;
import com.caltara.ui.screen.ScreenManager;
import text.FontDrawer;

/**
 * 挑战类型选项面板
 */
public class ChallengeItem extends Group implements Disposable {
	
	int index;	//挑战序号
	/**
	 * Reward count that draw shows as "x" followed by this text. The constructor sets it from the
	 * mode matching index, and it stays "0" for any other index.
	 */
	String countText="0";
	private TextureRegion bgTexture, bgFrame;	//背景贴图 边框贴图
	private TextureRegion goalIcon;		//目标标签
	private TextureRegion rewardFrame;	//奖励框
	private TextureRegion icon;			//左下角条目小图标
	private TextureRegion difficultyIcon;//难度标签
	private TextureRegion infoTexture;	//信息贴图
	private TextureRegion chestIcon;	//奖励箱子
	private TextureRegion rewardIcon;	//奖励物品
	private TextureRegion plusIcon;		//+
	private ImageButton fightButton;	//战斗按钮
	
	//获取指定等级对应的宝箱(挑战时调用)
	private int boxIndexForLevel(int level) {
		// Levels 0 to 4 and 30 or above fall to box 0. For example, level 12 gives box 2, and
		// startChallenge then rolls from dataXunbao entry 6 (box plus 4).
		if(level >= 5 && level < 10) return 1;
		if(level >= 10 && level < 20) return 2;
		if(level >= 20 && level < 25) return 3;
		if(level >= 25 && level < 30) return 4;
		return 0;
	}
	
	/**
	 * Entry of dataTiaozhan for this index. Its lv is stored 0-based and shown as lv+1.
	 */
	DataTiaozhan data;
	public ChallengeItem(int index) {
		this.index = index;
		//获取数据
		data = GameData.dataTiaozhan.get(this.index);
		System.out.println("初始化时候 data lv="+data.lv);
		
		//icon
		bgTexture = ItemAtlasHolder.uiAtlas.findRegion("tiaozhandi");
		bgFrame = ItemAtlasHolder.uiAtlas.findRegion("tiaozhandi1");
		goalIcon = ItemAtlasHolder.uiAtlas.findRegion("renwumubiao");
		rewardFrame = ItemAtlasHolder.uiAtlas.findRegion("jiangli");
		icon = ItemAtlasHolder.sharedAtlas.findRegion("tiaozhanIcon", index);
		difficultyIcon = ItemAtlasHolder.uiAtlas.findRegion("nandudengji");
		infoTexture = ItemAtlasHolder.uiAtlas.findRegion("tiaozhanInfor", index);
		chestIcon = ItemAtlasHolder.uiAtlas.findRegion("xiangzi", 2);
		plusIcon = ItemAtlasHolder.uiAtlas.findRegion("jiahao");
		//奖励图标
		switch(data.jiangliType){
		case 0:rewardIcon = ItemAtlasHolder.uiAtlas.findRegion("chengjiubaohu");break;
		case 1:rewardIcon = ItemAtlasHolder.uiAtlas.findRegion("jinbi1");break;
		case 2:rewardIcon = ItemAtlasHolder.uiAtlas.findRegion("zuanshi1");break;
		}
		
		this.setSize(430, 140);//面板尺寸
		fightButton = new ImageButton(new TextureRegionDrawable(ItemAtlasHolder.sharedAtlas.findRegion("lijitiaozhan", 0)),
				new TextureRegionDrawable(ItemAtlasHolder.sharedAtlas.findRegion("lijitiaozhan", 1)));
		fightButton.addListener(new ChallengeClickListener(this));
		// Positions are local to this group, so the button is centred in the 430-wide panel, 7
		// above its bottom. For example, a 200-wide button lands at x 115.
		fightButton.setPosition(getX()+getWidth()/2-fightButton.getWidth()/2, getY()+7);//位置
		addActor(fightButton);
		
		//刷新奖励数量
		switch(index){
		// Each shared mode object gets this entry's level before its count is read, so the count
		// matches data.lv. Entry 0 reads getDropCount, and entries 1 and 2 read getRewardCount.
		case 0:{
				ChallengeModes.normalMode.setLevel(data.lv);
				countText=""+ChallengeModes.normalMode.getDropCount();
				break;
			}
		case 1:{
			ChallengeModes.eliteMode.setLevel(data.lv);
			countText=""+ChallengeModes.eliteMode.getRewardCount();
			break;
			}
		case 2:{
			ChallengeModes.hellMode.setLevel(data.lv);
			countText=""+ChallengeModes.hellMode.getRewardCount();
			break;
			}
		}
	}

	/** startChallenge:初始化 战前数据*/
	public void startChallenge() {
		// Reset runs first so the setters below write into a fresh player state. Stage level is
		// set to 0 here, and only entry 0 later overwrites it with data.lv.
		PlayerStatsHolder.instance.reset();
		PlayerStatsHolder.instance.setBombCount(GameData.getbombNum());
		PlayerStatsHolder.instance.setShieldCount(GameData.gethudunNum());
		PlayerStatsHolder.instance.setAttack(GameData.getPlaneAllATK());
		PlayerStatsHolder.instance.setHp(GameData.getPlaneAllHp());
		PlayerStatsHolder.instance.setStageLevel(0);
		PlayerStatsHolder.instance.setPlane(GameData.feijiID,0);
		//装备
		int spellID1 = -1;
		// zhuangbeiID holds a dataBeibao index per slot, and a negative value means the slot is
		// empty. Slots 1 and 2 go to equip slots 1 and 2, and slots 0 and 3 go to slots 0 and 3.
		// An empty slot passes -1.
		if(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1]>=0){
			spellID1=GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[1]).id;
		}
		int spellID2=-1;
		if(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2]>=0){
			spellID2=GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[2]).id;
		}
		PlayerStatsHolder.instance.setEquipSlot1(spellID1,0);
		PlayerStatsHolder.instance.setEquipSlot2(spellID2);
		int petID=-1;
		if(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0]>=0){
			petID = GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[0]).id;
		}
		int defenceID=-1;
		if(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[3]>=0){
			defenceID = GameData.dataBeibao.get(GameData.dataFeiji.get(GameData.feijiID).zhuangbeiID[3]).id;
		}
		PlayerStatsHolder.instance.setEquipSlot0(petID);
		PlayerStatsHolder.instance.setEquipSlot3(defenceID);
		
		//掉落
		int boxId = boxIndexForLevel(data.lv);
		// downNum is how many items getBoxs rolls for this entry's box.
		int downNum = GameData.dataXunbaoLV.get(boxId).getDownNum();
		System.out.println("挑战模式掉落 宝箱id=="+boxId+"  掉落物品个数=="+downNum);
		
		int drop[][];
		int roleId;
		//挑战掉落
		switch(index){
		// Entry index maps to roleId: 0 gives 0, 1 gives 2 and 2 gives 3. All three roll downNum
		// items from dataXunbao[boxId+4], then pass them through getDoubleChangeBeiBao before
		// storing them.
		case 0:
			PlayerStatsHolder.instance.setStageLevel(data.lv);
			drop=GameData.getDoubleChangeBeiBao(GameData.getBoxs(downNum, GameData.dataXunbao.get(boxId+4)));
			for(int i=0;i<drop.length;i++){
				System.out.println(i+"号物品 type="+drop[i][0]+"  id="+drop[i][1]);
			}
			PlayerStatsHolder.instance.setDrops(drop);
			// At guide step 20 the list, and with it the chosen drop, is replaced by three fixed
			// {5,0} entries.
			if(StudyGuide.studyIndex==20){
				drop=new int[][]{{5,0},{5,0},{5,0},};
				PlayerStatsHolder.instance.setDrops(drop);
				System.out.println("Study_ui.study_index==20" +"   "+StudyGuide.studyIndex);
			}
			roleId=0;
			break;
		case 1:
			drop=GameData.getDoubleChangeBeiBao(GameData.getBoxs(downNum, GameData.dataXunbao.get(boxId+4)));
			// When eliteDropsEnabled is false, the rolled list is replaced by a single {5,0} entry
			// before it is stored.
			if(!ProgressFlags.eliteDropsEnabled){
				drop=new int[1][];
				drop[0]=new int[]{5,0};
			}
			for(int i=0;i<drop.length;i++){
				System.out.println(i+"号物品 type="+drop[i][0]+"  id="+drop[i][1]);
			}
			PlayerStatsHolder.instance.setDrops(drop);
			roleId=2;
			break;
		case 2:
			drop=GameData.getDoubleChangeBeiBao(GameData.getBoxs(downNum, GameData.dataXunbao.get(boxId+4)));
			for(int i=0;i<drop.length;i++){
				System.out.println(i+"号物品 type="+drop[i][0]+"  id="+drop[i][1]);
			}
			PlayerStatsHolder.instance.setDrops(drop);
			roleId=3;
			break;
		default:
			drop=null;
			roleId=0;
			break;
		}
		
		//随机选取一个掉落物品
		// Entries other than 0, 1 and 2 have no drop list and keep dropType -1.
		if(drop!=null){
			int dropIndex;
			// With one entry the index is 0. Otherwise MathUtils.random(n-1) gives an inclusive
			// index from 0 to n-1, so three entries give 0, 1 or 2.
			if(drop.length==1){
				dropIndex=0;
			}else{
				dropIndex=MathUtils.random(drop.length-1);
			}
			PlayerStatsHolder.instance.setDropType(drop[dropIndex][0]);
			PlayerStatsHolder.instance.setDropId(drop[dropIndex][1]);
		}
		
		int antiAtk;
		// antiAtk is 1 only for roleIds 1 and 2. Of the roleIds chosen above, that means only
		// entry 1 gets flag 1.
		switch(roleId){
		case 0:
		case 3:
		case 4:
			antiAtk=0;
			break;
		case 1:
		case 2:
			antiAtk=1;
			break;
		default:
			antiAtk=0;
			break;
		}
		//设置战斗信息
		ChallengeModes.prepare(roleId, GameData.dataTiaozhan.get(index).lv);
		switch(roleId){
		case 0:{
			// The target starts at 1200 and grows by 1200 per level; for example, lv 3 gives
			// 3*1200+1200 = 4800. roleId 2 uses the same formula.
			PlayerStatsHolder.instance.setTarget(GameData.dataTiaozhan.get(index).lv*1200+1200);
			PlayerStatsHolder.instance.setChallengeValue(ChallengeModes.normalMode.getTargetValue());
			// The statistics call passes 3, 4 or 5 for roleIds 0, 2 and 3, along with the entry's
			// level.
			MyGdxGame.statisticsService.onLevelMy(0,3,GameData.dataTiaozhan.get(index).lv);
			break;
			}
		case 2:{
			PlayerStatsHolder.instance.setTarget(GameData.dataTiaozhan.get(index).lv*1200+1200);
			System.out.println("男人挑战 战斗力="+PlayerStatsHolder.instance.getCombatPower());
			MyGdxGame.statisticsService.onLevelMy(0,4,GameData.dataTiaozhan.get(index).lv);
			break;
			}
		case 3:{
			PlayerStatsHolder.instance.setTarget(ChallengeModes.hellMode.getTargetValue());
			MyGdxGame.statisticsService.onLevelMy(0,5,GameData.dataTiaozhan.get(index).lv);
			break;
			}
		case 4:{
			PlayerStatsHolder.instance.setTarget(1000);
			break;
			}
		}
		
		MapBuffStatsHolder.instance.reset();
		// Map type and chapter are 4 for every entry. The mode and antiAtk flag go to the player
		// state, and only roleId 0 marks a normal challenge.
		MapBuffStatsHolder.instance.setMapType(4);
		PlayerStatsHolder.instance.setChapter(4);
		PlayerStatsHolder.instance.setMode(roleId);
		PlayerStatsHolder.instance.setModeFlag(antiAtk);
		if(roleId==0){
			PlayerStatsHolder.instance.setNormalChallenge(true);
		}
		// 复活次数
		PlayerStatsHolder.instance.setReviveCount(GameData.getfuhuoNum());
		AchievementStatsHolder.instance.start();
	}
	
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		
		// stepLocks is indexed by the current guide step and by column index+30; any value above
		// -1 locks input. Every item writes the shared back button, so the item drawn last each
		// frame decides the back button's state.
		if(StudyGuide.stepLocks[StudyGuide.studyIndex][index+30]>-1){
			fightButton.setTouchable(Touchable.disabled);
			ScreenManager.ChallengePanel.backButton.setTouchable(Touchable.disabled);
		}else{
			fightButton.setTouchable(Touchable.enabled);
			ScreenManager.ChallengePanel.backButton.setTouchable(Touchable.enabled);
		}
		batch.setColor(1, 1, 1, 1f);
		// Textures are centred horizontally with integer halves. For example, a 400-wide region
		// starts 15 right of getX().
		batch.draw(bgTexture, getX() + getWidth() / 2 - bgTexture.getRegionWidth() / 2, getY() + 30);
		//左下角icon
		batch.draw(icon, getX(), getY() + 25);
		
		//边框
		batch.draw(bgFrame, getX() + getWidth() / 2 - bgFrame.getRegionWidth() / 2, getY() + 7);
		
		//信息层
		batch.draw(infoTexture, getX() + getWidth() / 2 - infoTexture.getRegionWidth() / 2, getY() + 75);
		FontDrawer.setColor(0, 255, 0, 255);//绿色
		// The stored level is 0-based, so lv 0 shows as 1.
		FontDrawer.drawNumberText(batch, "" + (data.lv+1), getX()+96, getY()+57, 0, HAlignment.CENTER);
		FontDrawer.setColor(255,255,255,255);//白色
		FontDrawer.drawNumberText(batch, "x"+countText, getX()+350, getY()+66, 0, HAlignment.RIGHT);
		FontDrawer.drawNumberText(batch, "Lv."+(data.lv+1), getX()+ 350+63, getY()+66, 0, HAlignment.RIGHT);
		
		// super.draw runs last so the fight button, a child actor, paints over the textures and
		// text.
		super.draw(batch, parentAlpha);
	}
	
	/**
	 * The regions come from ItemAtlasHolder's atlases, and nothing here releases them.
	 */
	@Override
	public void dispose() {
		
	}

}
