/*
 * Mobile billing helper: the constructor initialises the billing SDK, setSend starts a purchase,
 * and onResult records the outcome in SendFinish and shows a toast.
 */
package com.caltara.game.mars;

import android.app.Activity;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.mygdx.main.SendFinish;

/** 移动计费 */
public class SMS_YD
  implements GameInterface.IPayCallback
{
  Activity activity;

  public SMS_YD(Activity activity)
  {
    this.activity = activity;
    // The SDK is initialised once per helper, before setSend can be used.
    GameInterface.initializeApp(activity);
  }

  /** 计费点为三位的道具序号, 结果由 onResult 处理 */
  public void setSend(int index)
  {
    // The index is zero-padded to three digits, e.g. 5 becomes "005" and 12 becomes "012".
    GameInterface.doBilling(activity, String.format("%03d", index), this);
  }

  public void onResult(int result, String item, Object extra)
  {
    String message;
    // Code 1 is success and 2 is failure; any other code counts as a cancel and is also reported
    // as failed. A toast is shown for every outcome.
    switch (result)
    {
    case 1:
      message = "购买道具：[" + item + "] 成功！";
      SendFinish.sendOK();
      break;
    case 2:
      message = "购买道具：[" + item + "] 失败！";
      SendFinish.sendFailed();
      break;
    default:
      message = "购买道具：[" + item + "] 取消！";
      SendFinish.sendFailed();
      break;
    }
    Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
  }
}
