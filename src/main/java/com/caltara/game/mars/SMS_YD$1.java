package com.caltara.game.mars;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.mygdx.main.SendFinish;

class SMS_YD$1
  implements GameInterface.IPayCallback
{
  final SMS_YD owner;

  SMS_YD$1(SMS_YD sms)
  {
    this.owner = sms;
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
    Toast.makeText(this.owner.activity, message, Toast.LENGTH_SHORT).show();
  }
}
