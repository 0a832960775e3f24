/*
 * Runs purchases, the exit dialog and the more-games call of SMS_DianXin and SMS_YD inside a
 * Robolectric activity, against the stub pay SDKs. Each test then checks what the call left in
 * shared static state: the order map EgamePay kept, SendFinish.result, GameFlags.exiting,
 * TalkingDataGA.sent or the latest toast. Callbacks posted to the main looper only run once the
 * test idles it, so every check follows an idle. setUp resets SendFinish.result and tearDown
 * clears EgamePay.paid, because both are static and would otherwise carry over between tests.
 */
package com.caltara.game.mars;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import cn.egame.terminal.paysdk.EgamePay;

import com.mygdx.game.state.GameFlags;
import com.mygdx.main.SendFinish;
import com.mygdx.main.talkindata;
import com.tendcloud.tenddata.TalkingDataGA;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
	Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		SendFinish.result = SendFinish.NONE;
	}

	@After
	public void tearDown() {
		EgamePay.paid = false;
	}

	/**
	 * Buys the given slot, lets posted work run, and returns the toolsAlias that SMS_DianXin put
	 * into the order map it handed to EgamePay.pay.
	 */
	String telecomAlias(SMS_DianXin sms, int index) {
		sms.setSend(index);
		shadowOf(Looper.getMainLooper()).idle();
		return (String) EgamePay.lastOrder.get("toolsAlias");
	}

	@Test
	public void telecomPurchaseBillsTheSlotAliasAndFailsUnpaid() {
		SMS_DianXin sms = new SMS_DianXin(activity);
		// The slot does not equal the alias index: slot 9 bills mALIAS_newDX[4], slot 23 bills
		// [14] and slot 5 bills [5]. EgamePay.paid is false, so the stub calls payFailed.
		assertEquals(talkindata.mALIAS_newDX[4], telecomAlias(sms, 9));
		assertEquals(SendFinish.FAILED, SendFinish.result);
		assertEquals(talkindata.mALIAS_newDX[14], telecomAlias(sms, 23));
		assertEquals(talkindata.mALIAS_newDX[5], telecomAlias(sms, 5));
	}

	@Test
	public void paidTelecomChargeIsRecordedAndReportedOk() {
		// With paid set, the stub calls paySuccess and the charge is reported under whatever
		// SendFinish.oid holds.
		EgamePay.paid = true;
		SendFinish.oid = "order-1";
		telecomAlias(new SMS_DianXin(activity), 9);
		// Only the last entry is checked, because sent is a static list that still holds entries
		// from earlier tests.
		assertEquals("charge order-1", TalkingDataGA.sent.get(TalkingDataGA.sent.size() - 1));
		assertEquals(SendFinish.OK, SendFinish.result);
	}

	@Test
	public void exitDialogCancelClearsExiting() {
		GameFlags.exiting = true;
		new SMS_DianXin(activity).exit();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button is the 取消 button, whose click calls the listener's cancel.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(GameFlags.exiting);
	}

	@Test
	public void moreGamesShowsThePage() {
		new SMS_DianXin(activity).moreGame();
		assertEquals("更多游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void mobilePurchaseToastsFailureAndReportsIt() {
		new SMS_YD(activity).setSend(9);
		shadowOf(Looper.getMainLooper()).idle();
		// GameInterface.paid is never set here, so the stub answers 2 and the toast shows slot 9
		// as the padded [009].
		assertEquals("购买道具：[009] 失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(SendFinish.FAILED, SendFinish.result);
	}
}
