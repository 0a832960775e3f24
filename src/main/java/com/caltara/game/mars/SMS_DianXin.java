/*
 * Runs EgamePay purchases and the exit dialog for a game activity. setSend stores the item index
 * and posts message 0. The handler then calls set, which starts EgamePay.pay with the map from
 * getPay and reports the result through SendFinish. The constructor must run first, since it
 * initializes EgamePay and CheckTool with the activity.
 */
package com.caltara.game.mars;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.play.dserv.CheckTool;

import com.mygdx.game.state.GameFlags;
import com.mygdx.game.bean.GameData;
import com.mygdx.main.SendFinish;
import com.mygdx.main.talkindata;
import com.tendcloud.tenddata.TDGAVirtualCurrency;

import java.util.HashMap;
import java.util.Map;

public class SMS_DianXin {
	Activity context;
	int itemIndex;
	
	/**
	 * A Handler built with no looper argument binds to the creating thread's looper, so set runs
	 * on that thread.
	 */
	Handler handler=new Handler(){
		@Override
		public void handleMessage( final Message msg){
			switch (msg.what) {
			case 0:
				set();
				break;
			}
		}
	};
	
	 /**
	  * Maps a game item index to a slot in mALIAS_newDX, e.g. 9 gives 4 and 22 gives 14; unlisted
	  * indexes such as 5 return themselves.
	  */
	 private int getNew15PayIndex(int index)
	  {
	    switch (index)
	    {
	    default:
	      return index;
	    case 4:
	      return 0;
	    case 6:
	      return 1;
	    case 7:
	      return 2;
	    case 8:
	      return 3;
	    case 9:
	      return 4;
	    case 10:
	      return 5;
	    case 11:
	      return 6;
	    case 12:
	      return 7;
	    case 13:
	      return 8;
	    case 14:
	      return 9;
	    case 16:
	      return 10;
	    case 17:
	      return 11;
	    case 18:
	      return 12;
	    case 19:
	      return 13;
	    case 22:
	      return 14;
	    }
	  }
	final void set(){
			EgamePay.pay(context, getPay(itemIndex), new EgamePayListener() {
				
				@Override
				public void paySuccess(Map params) {
					TDGAVirtualCurrency.onChargeSuccess(SendFinish.oid);
					SendFinish.sendOK();
				}

				@Override
				public void payFailed(Map params, int errorCode) {
					SendFinish.sendFailed();
				}

				// Cancelling is reported exactly like a failed payment.
				@Override
				public void payCancel(Map params) {
					SendFinish.sendFailed();
				}
			});
		}
	
	public SMS_DianXin(Activity activity){
		this.context=activity;
		EgamePay.init(context);
		CheckTool.init(context);
	}
	
	public void exit(){
		EgamePay.exit(context, new EgameExitListener() {
		    @Override
		    public void exit() {
		        // 如果厂商有自己的退出详情，请在这里书写
		    	GameData.setTime();
		        System.exit(0);
		    }

		    @Override
		    public void cancel() {
		        // Clears the exiting flag so the game can carry on after the player cancels.
		        GameFlags.exiting = false;
		    }
		});
	}
	
	public HashMap getPay(int index) {
		
	    // This checks the itemIndex field, not the argument, so item 23 resolves to alias slot 14.
	    if (itemIndex == 23) {
	      index = 22;
	    }
	    HashMap pay = new HashMap();
	    int newIndex = getNew15PayIndex(index);
	    System.err.println("newIndex==" + newIndex + "   tools=" + talkindata.mALIAS_newDX[newIndex]);
	    pay.put("toolsAlias", talkindata.mALIAS_newDX[newIndex]);
	    return pay;
	  }
	
	public void moreGame(){
		EgamePay.moreGame(context);
	}
	
	public void setSend(int index){
		System.out.println("SMS_DX SEND_index="+index);
		// set reads this field later, when the handler runs.
		itemIndex=index;
		handler.sendEmptyMessage(0);
	}
}
