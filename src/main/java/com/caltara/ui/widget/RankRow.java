/*
 * Draws one leaderboard row. Boards 0 to 2 read their entry from dataPaihang1 to 3 by rankIndex
 * through the first constructor, and the second constructor takes a Data_historyRank for the
 * history layout. Boards below 2 draw a score row: the player's own entry is found by matching uid
 * against GameData.uid, the top three get icons, and other places get a scaled number, followed by
 * name, VIP level and score. Board 2 or above draws the history layout instead. The row's size
 * comes from its background region.
 */
package com.caltara.ui.widget;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Disposable;
import com.mygdx.game.bean.DataPaihang;
import com.mygdx.game.bean.Data_historyRank;
import com.mygdx.game.bean.GameData;
import com.caltara.assets.ItemAtlasHolder;
import text.FontDrawer;

/**
 * 排行榜 上条目
 */
public class RankRow extends Group implements Disposable {
	int rankIndex;//当前排行榜序号
	/**
	 * Below 2 gives a score row and 2 or above gives the history layout. In the first constructor
	 * it also picks which dataPaihang list is read.
	 */
	int boardType;
	
	TextureRegion otherRowBg;
	TextureRegion selfRowBg;
	
	TextureRegion historyBoard;
	TextureRegion flagIcon;
	TextureRegion rowFrame;
	TextureRegion topRankBanner;
	TextureRegion rankBadge;
	TextureRegion emptyIcon;
	/**
	 * Regions rank 0 to 2, used for places one to three.
	 */
	TextureRegion rankIcons[];
	
	/**
	 * rankData is set only by the first constructor, for boardType 0 to 2, and historyData only by
	 * the second.
	 */
	DataPaihang rankData;
	Data_historyRank historyData;
	
	public RankRow(int rankIndex,int boardType) {
		this.rankIndex = rankIndex;
		this.boardType = boardType;
		//获取本条 排行榜数据
		switch(this.boardType){
		case 0:rankData=GameData.dataPaihang1.get(this.rankIndex);break;
		case 1:rankData=GameData.dataPaihang2.get(this.rankIndex);break;
		case 2:rankData=GameData.dataPaihang3.get(this.rankIndex);break;
		}
		
		// This constructor reads the paihangtiao backgrounds from sharedAtlas, while the history
		// constructor reads the same names from uiAtlas.
		otherRowBg = ItemAtlasHolder.sharedAtlas.findRegion("paihangtiao", 0);
		selfRowBg = ItemAtlasHolder.sharedAtlas.findRegion("paihangtiao", 1);
		historyBoard = ItemAtlasHolder.historyBoardRegion;
		flagIcon = ItemAtlasHolder.uiAtlas.findRegion("paihangqi");
		rowFrame = ItemAtlasHolder.uiAtlas.findRegion("paihangkuang");
		topRankBanner = ItemAtlasHolder.uiAtlas.findRegion("zuigaopaiming");
		rankBadge = ItemAtlasHolder.uiAtlas.findRegion("duanwei");
		emptyIcon = ItemAtlasHolder.uiAtlas.findRegion("wu");
		//排行icon
		this.rankIcons = new TextureRegion[3];
		for(int i = 0; i < this.rankIcons.length; i++) {
			this.rankIcons[i] = ItemAtlasHolder.uiAtlas.findRegion("rank", i);
		}
		// Score rows take the background's size. History rows are 3 taller than historyBoard,
		// which matches the y+3 offset it is drawn at.
		if(boardType<2){
			setSize(otherRowBg.getRegionWidth(), otherRowBg.getRegionHeight());
		}else{
			setSize(historyBoard.getRegionWidth(), historyBoard.getRegionHeight()+3);
		}
	}
	
	public RankRow(int rankIndex, int boardType, Data_historyRank historyRank) {
		this.rankIndex = rankIndex;
		this.boardType = boardType;
		this.historyData = historyRank;
		
		otherRowBg = ItemAtlasHolder.uiAtlas.findRegion("paihangtiao", 0);
		selfRowBg = ItemAtlasHolder.uiAtlas.findRegion("paihangtiao", 1);
		historyBoard = ItemAtlasHolder.historyBoardRegion;
		flagIcon = ItemAtlasHolder.uiAtlas.findRegion("paihangqi");
		rowFrame = ItemAtlasHolder.uiAtlas.findRegion("paihangkuang");
		topRankBanner = ItemAtlasHolder.uiAtlas.findRegion("zuigaopaiming");
		rankBadge = ItemAtlasHolder.uiAtlas.findRegion("duanwei");
		emptyIcon = ItemAtlasHolder.uiAtlas.findRegion("wu");
		//排行icon
		this.rankIcons = new TextureRegion[3];
		for(int i = 0; i < this.rankIcons.length; i++) {
			this.rankIcons[i] = ItemAtlasHolder.uiAtlas.findRegion("rank", i);
		}
		if(boardType<2){
			setSize(otherRowBg.getRegionWidth(), otherRowBg.getRegionHeight());
		}else{
			setSize(historyBoard.getRegionWidth(), historyBoard.getRegionHeight()+3);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Nothing, children included, is drawn unless rankData exists or the board is 2 or above.
		// For board 2 historyData must also be set.
		if(rankData!=null||boardType>=2){
		if(historyData != null||boardType!=2){
		batch.setColor(1, 1, 1, 1f);
		if(boardType<2){
			// A uid match marks the player's own row with the highlighted background and dark red
			// text.
			if(rankData.getUid().equals(GameData.uid)){
				batch.draw(selfRowBg, getX() , getY());
				FontDrawer.setColor(71, 22, 0, 255);//暗红色
			}else{
				batch.draw(otherRowBg, getX() , getY());
				FontDrawer.setColor(255, 255, 255, 255);//白色
			}
			//排名，前三显示图标
			if(rankIndex<3){
				// First place is drawn at 60% size, so a 100x80 region becomes 60x48. Places two
				// and three are drawn at natural size.
				if(rankIndex==0){
					batch.draw(rankIcons[this.rankIndex], getX()+20, getY()+5, 0.6f*rankIcons[this.rankIndex].getRegionWidth(), 0.6f*rankIcons[this.rankIndex].getRegionHeight());
				}else{
					batch.draw(rankIcons[rankIndex], getX()+20, getY()+5);
				}
			}else{
				// The scale shrinks and the baseline drops as the digit count grows. For example,
				// rankIndex 41 gives "42", which has 2 digits and is drawn at scale 2.0 at y+43.
				// Places with seven or more digits draw no number.
				switch(((rankIndex+1) + "").length()){
				case 1:FontDrawer.drawScaled(2.5f, batch, ""+(rankIndex+1), getX()+40, 46+getY(), 0, HAlignment.CENTER);break;
				case 2:FontDrawer.drawScaled(2.0f, batch, ""+(rankIndex+1), getX()+40, 43+getY(), 0, HAlignment.CENTER);break;
				case 3:FontDrawer.drawScaled(1.7f, batch, ""+(rankIndex+1), getX()+40, 40+getY(), 0, HAlignment.CENTER);break;
				case 4:FontDrawer.drawScaled(1.4f, batch, ""+(rankIndex+1), getX()+40, 37+getY(), 0, HAlignment.CENTER);break;
				case 5:FontDrawer.drawScaled(1.2f, batch, ""+(rankIndex+1), getX()+40, 36+getY(), 0, HAlignment.CENTER);break;
				case 6:FontDrawer.drawScaled(1.0f, batch, ""+(rankIndex+1), getX()+40, 35+getY(), 0, HAlignment.CENTER);break;
				}
			}
			//名字
			if(rankData.nickName!=null)
				if(!rankData.getUid().equals(GameData.uid)){
					if(rankData.nickName.equals("玩家")){
						FontDrawer.drawText(batch, rankData.nickName+(rankIndex+1), 130+getX(), getY()+35, 0, HAlignment.CENTER);
					}else{
						FontDrawer.drawText(batch, rankData.nickName, 130+getX(), getY()+35, 0, HAlignment.CENTER);
					}
				}else{
					FontDrawer.drawText(batch, GameData.name, 130+getX(), getY()+35, 0, HAlignment.CENTER);
				}
			//VIP
			FontDrawer.setColor(255, 0, 0, 255);
			// VIP level 0 prints nothing. The player's own row reads GameData.vipLv instead of the
			// board entry.
			if(!rankData.getUid().equals(GameData.uid)){
				if(rankData.vipLv!=0){
					FontDrawer.drawText(batch, "VIP:"+rankData.vipLv, getX()+getWidth()-15-200, getY()+35, 0, HAlignment.LEFT);
				}
			}else{
				if(GameData.vipLv!=0){
					FontDrawer.drawText(batch, "VIP:"+GameData.vipLv, getX()+getWidth()-15-200, getY()+35, 0, HAlignment.LEFT);
				}
			}
			//分数
			if(rankData.getUid().equals(GameData.uid)){
				FontDrawer.setColor(71, 22, 0, 255);//暗红色
			}else{
				FontDrawer.setColor(255, 217, 0, 255);//黄色
			}
			// The score is right-aligned 15 in from the row's right edge, and the VIP text starts
			// 200 to the left of that point.
			FontDrawer.drawText(batch, "分数:"+rankData.score, getX()+getWidth()-15, getY()+35, 0, HAlignment.RIGHT);
				
		}else{//历史排行榜
			// History layout: the board sits at y+3 with the frame and flag near its top, the
			// activity id next to the flag, and the first score_bestRank entry at double scale.
			FontDrawer.setColor(0, 255, 0, 255);//绿色
			batch.draw(historyBoard, getX(), getY()+3);
			batch.draw(rowFrame, getX(), getY()+98);
			batch.draw(flagIcon, getX()+20, getY()+105);
			FontDrawer.drawText(batch, ""+historyData.getActivityId(), getX()+50, getY()+125, 0, HAlignment.CENTER);
			FontDrawer.drawScaled(2.0f, batch, historyData.score_bestRank[0], getX()+300, getY()+80, 0, HAlignment.LEFT);
		}
		// super.draw sits inside both checks, so child actors are skipped along with the row.
		super.draw(batch, parentAlpha);
		}}
	}

	/**
	 * Only atlas regions are held, and nothing is released here.
	 */
	@Override
	public void dispose() {
	}

}
