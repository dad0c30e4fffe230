/*
 * Drives the launcher activity under Robolectric and checks how the channel adapter reacts to each
 * SDK result code. It reads the results from the GameStateManager fields and the SDK's
 * test-settable statics. Each test starts from a reset singleton and reset SDK statics, launches
 * the activity, and then calls the adapter directly, as the game would. The entered-game flag
 * decides between quietly logging out and asking the player to restart, so several tests run each
 * case once with the flag false and once with it true.
 */
package com.brinetor.gjwow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.baidu.gamesdk.BDGameSDK;
import com.brinetor.gjwow.platform.PlatformSDKActivity;
import com.brinetor.qmwow.platform.baidu.R;
import com.zalrilin.sdks.PlatformSdk;
import com.zalrilin.sdks.beans.PayInfo;
import com.zalrilin.sdks.beans.PlatformContacts.LoginState;
import com.zalrilin.sdks.beans.PlatformContacts.PayState;
import com.zalrilin.sdks.beans.PlatformContacts.SwitchAccount;
import com.zalrilin.sdks.platform.PlatformBase;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher activity as Android starts it: the manifest's Application gives it platformInfo,
 * and the game reads the SDK's reports from its GameStateManager.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformSDKActivityTest {
	private ActivityController<PlatformSDKActivity> controller;
	private PlatformSDKActivity activity;
	private GameStateManager game;
	private PlatformBase platform;

	@Before
	public void reset() throws Exception {
		// The singleton survives between tests, and each instance builds its own adapter. Clearing
		// it gives every test a fresh adapter that starts signed out.
		Field instance = PlatformSdk.class.getDeclaredField("mInstance");
		instance.setAccessible(true);
		instance.set(null, null);
		// The SDK statics also outlive a test. These are their declared defaults: pay answers -31
		// (unpaid) and login signs in uid 10001.
		BDGameSDK.initResultCode = 0;
		BDGameSDK.loginResultCode = 0;
		BDGameSDK.payResultCode = -31;
		BDGameSDK.uid = "10001";
		BDGameSDK.resumeCount = 0;
		BDGameSDK.pauseCount = 0;
		// Clears the SDK's own signed-in flag, which getLoginUid and isLogined read.
		BDGameSDK.logout();
	}

	private void launch() {
		// setup() runs create, start and resume and makes the activity visible, so the SDK init in
		// onCreate has already answered when launch returns.
		controller = Robolectric.buildActivity(PlatformSDKActivity.class).setup();
		activity = controller.get();
		// mStateMgr is the listener that GameActivity.onCreate hands to PlatformSdk, so its fields
		// hold what the game would read.
		game = activity.mStateMgr;
		platform = PlatformSdk.getInstance().getPlatform();
	}

	private void clickOk() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs anything the click posted before the test asserts.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void startInitialisesTheSdkWithTheAppSettings() {
		launch();
		// PlatformInfo.appID is a numeric string, and the SDK setting holds it as an int.
		assertEquals(Integer.parseInt(activity.getString(R.string.baidu_app_id)), BDGameSDK.setting.getAppID());
		// An SDK init code of 0 reaches the game as an initResult of 1.
		assertEquals(1, game.initResult);
		assertFalse(activity.isFinishing());
	}

	@Test
	public void failedInitToastsAndFinishes() {
		BDGameSDK.initResultCode = -1;
		launch();
		assertEquals("初始化失败,请重新启动", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resumeAndPauseReachTheSdkOnlyWhileLoggedIn() {
		launch();
		controller.pause().resume();
		// Before login, neither callback reaches the SDK, so both counters stay at 0.
		assertEquals(0, BDGameSDK.pauseCount + BDGameSDK.resumeCount);
		platform.callLogin(activity);
		controller.pause().resume();
		assertEquals(1, BDGameSDK.pauseCount);
		assertEquals(1, BDGameSDK.resumeCount);
	}

	@Test
	public void loginResultsAndNoSecondLogin() {
		launch();
		BDGameSDK.loginResultCode = -20;
		platform.callLogin(activity);
		assertEquals(LoginState.Login_Cancel, game.loginState);
		BDGameSDK.loginResultCode = -21;
		platform.callLogin(activity);
		assertEquals(LoginState.Login_Error, game.loginState);
		assertEquals("登录失败!", game.loginMsg);
		assertFalse(platform.isLogin());

		BDGameSDK.loginResultCode = 0;
		platform.callLogin(activity);
		assertEquals(LoginState.Login_Success, game.loginState);
		assertTrue(platform.isLogin());
		// A successful login registers the float window's switch-account listener, which a later
		// test fires.
		assertNotNull(BDGameSDK.changeAccountListener);

		BDGameSDK.loginResultCode = -21;
		platform.callLogin(activity);
		// Code -21 would report Login_Error. The state staying Login_Success shows that a second
		// callLogin reports no new login result while the user is signed in.
		assertEquals(LoginState.Login_Success, game.loginState);
		assertTrue(platform.isLogin());
	}

	@Test
	public void logoutReportsLoginNot() {
		launch();
		platform.callLogin(activity);
		platform.callLogout(activity);
		assertEquals(LoginState.Login_Not, game.logoutState);
		assertEquals("注销成功!", game.logoutMsg);
		assertFalse(platform.isLogin());
		assertFalse(BDGameSDK.isLogined());
	}

	@Test
	public void accountManageIsRefusedInGameElseLogsOutAndIn() {
		launch();
		platform.callLogin(activity);
		platform.setEnteredGame(true);
		platform.callAccountManage(activity);
		assertEquals("暂未开通,敬请期待!", ShadowToast.getTextOfLatestToast());
		// A refusal in game shows only the toast and sends no logout report.
		assertNull(game.logoutState);

		platform.setEnteredGame(false);
		// Cleared so that the next assertion proves a fresh login report rather than the earlier
		// one.
		game.loginState = null;
		platform.callAccountManage(activity);
		assertEquals(LoginState.Login_Not, game.logoutState);
		assertEquals(LoginState.Login_Success, game.loginState);
		assertTrue(platform.isLogin());
	}

	@Test
	public void switchAccountBeforeGameTakesTheUidAndInGameAsksForARestart() {
		launch();
		platform.callLogin(activity);
		BDGameSDK.uid = "20002";
		// Before the game is entered, code 0 takes the SDK's new uid, 20002, and the next order's
		// extInfo ends with it.
		BDGameSDK.changeAccountListener.onResponse(0, "", null);
		assertEquals(SwitchAccount.USER_SWITCH_ACCOUNT_SUCCESS, game.switchAccount);
		platform.callPayRecharge(activity, order());
		assertTrue(BDGameSDK.lastOrder.getExtInfo().endsWith("20002"));

		// A failed switch reports Login_Error and leaves the adapter signed out.
		BDGameSDK.changeAccountListener.onResponse(-21, "", null);
		assertEquals(LoginState.Login_Error, game.loginState);
		assertFalse(platform.isLogin());

		platform.setEnteredGame(true);
		BDGameSDK.changeAccountListener.onResponse(0, "", null);
		// In game, the switch waits on a dialog, and the restart event arrives only after its
		// positive button is clicked.
		clickOk();
		assertEquals(SwitchAccount.USER_SWITCH_ACCOUNT_RESTART, game.switchAccount);
	}

	@Test
	public void sessionLossLogsOutBeforeGameAndAsksForARestartInGame() {
		launch();
		platform.callLogin(activity);
		// Before the game is entered, a lost session signs the player out and reports Login_Error
		// with a message.
		BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
		assertEquals(LoginState.Login_Error, game.loginState);
		assertEquals("会话失效，需要重启游戏", game.loginMsg);
		assertFalse(platform.isLogin());

		platform.setEnteredGame(true);
		BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
		clickOk();
		assertEquals(SwitchAccount.USER_SWITCH_ACCOUNT_RESTART, game.switchAccount);
	}

	@Test
	public void payIsUnpaidUnlessTheSdkSaysSoAndSendsCents() {
		launch();
		platform.callLogin(activity);
		platform.callPayRecharge(activity, order());
		// The default -31 and also -32 map to Pay_Failure; only 0 gives Pay_Success, and -30 gives
		// Pay_Cancel.
		assertEquals(PayState.Pay_Failure, game.payState);
		// PayInfo.price is in yuan, so 6.01 becomes 601 cents.
		assertEquals(601, BDGameSDK.lastOrder.getTotalPriceCent());
		// extInfo joins the description, the product id, and "bd" plus the signed-in uid with
		// hyphens: "60 gems", "p1", "bd10001".
		assertEquals("60 gems-p1-bd10001", BDGameSDK.lastOrder.getExtInfo());

		BDGameSDK.payResultCode = 0;
		platform.callPayRecharge(activity, order());
		assertEquals(PayState.Pay_Success, game.payState);
		BDGameSDK.payResultCode = -30;
		platform.callPayRecharge(activity, order());
		assertEquals(PayState.Pay_Cancel, game.payState);
		BDGameSDK.payResultCode = -32;
		platform.callPayRecharge(activity, order());
		assertEquals(PayState.Pay_Failure, game.payState);
		assertEquals("订单已经提交，支付结果未知", game.payMsg);
	}

	private static PayInfo order() {
		PayInfo pay = new PayInfo();
		pay.order_serial = "o1";
		pay.product_name = "gems";
		pay.price = 6.01f;
		pay.description = "60 gems";
		pay.product_id = "p1";
		return pay;
	}

	@Test
	public void forumOpensTheUrlInAViewIntent() {
		launch();
		platform.callPlatformGameBBS(activity, "https://bbs.example.com/game");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://bbs.example.com/game"), intent.getData());
	}

	@Test
	public void gameExitShowsTheSdkExitDialog() {
		launch();
		platform.onGameExit();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Showing the exit dialog does not by itself finish the activity.
		assertFalse(activity.isFinishing());
	}
}
