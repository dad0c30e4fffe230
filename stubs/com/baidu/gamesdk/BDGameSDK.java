// Stand-in for the Baidu game SDK, which no registry serves: a plain replacement that lets the
// adapter run; no sign-in, billing, ads or server content here.
// It answers at once. The result codes and the uid that login logs in are static fields that a
// test may set; pay answers unpaid (-31) unless a test sets payResultCode.
package com.baidu.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.baidu.platformsdk.PayOrderInfo;

public class BDGameSDK {
	public static int initResultCode = 0;
	public static int loginResultCode = 0;
	public static int payResultCode = -31;
	/** The account that login logs in, and that the float window switches to. */
	public static String uid = "10001";

	public static BDGameSDKSetting setting;
	public static IResponse<Void> changeAccountListener;
	public static IResponse<Void> sessionInvalidListener;
	public static PayOrderInfo lastOrder;
	public static int resumeCount;
	public static int pauseCount;

	private static boolean logined = false;

	public static void oldDKSdkSetting(String publicStr, String privateStr) {
	}

	public static void init(Activity activity, BDGameSDKSetting sdkSetting, IResponse<Void> response) {
		setting = sdkSetting;
		response.onResponse(initResultCode, "", null);
	}

	public static void getAnnouncementInfo(Activity activity) {
	}

	public static void login(IResponse<Void> response) {
		logined = loginResultCode == 0;
		response.onResponse(loginResultCode, "", null);
	}

	public static void logout() {
		logined = false;
	}

	public static String getLoginUid() {
		return logined ? uid : null;
	}

	public static boolean isLogined() {
		return logined;
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void showFloatView(Activity activity) {
	}

	public static void closeFloatView(Activity activity) {
	}

	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
		lastOrder = order;
		response.onResponse(payResultCode, "", order);
	}

	public static void onResume(Activity activity) {
		resumeCount++;
	}

	public static void onPause(Activity activity) {
		pauseCount++;
	}

	public static void gameExit(Activity activity, final OnGameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏?")
				.setPositiveButton("退出", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						listener.onGameExit();
					}
				}).setNegativeButton("取消", null).show();
	}
}
