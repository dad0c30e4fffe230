/*
 * Connects BDGameSDK to the PlatformBase contract. callCreate configures the SDK and starts
 * initialisation, and callLogin runs the SDK login. After a successful login it installs listeners
 * for account switches and invalid sessions. callPayRecharge builds a PayOrderInfo and maps the
 * SDK result codes to PayState values. Outcomes are reported through ListenerUtil or sdkInterface.
 * mIsLogined gates callLogin, and isEnteredGame decides whether an account change forces a restart
 * dialog or only reports a login error.
 */
package com.zalrilin.sdks.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;
import com.baidu.gamesdk.OnGameExitListener;
import com.baidu.platformsdk.PayOrderInfo;
import com.zalrilin.sdks.beans.PayInfo;
import com.zalrilin.sdks.beans.PlatformContacts;
import com.zalrilin.sdks.beans.PlatformInfo;
import com.zalrilin.sdks.beans.ShareInfo;
import com.zalrilin.sdks.beans.YALastLoginHelp;
import com.zalrilin.sdks.callback.YASdkInterface;
import com.zalrilin.sdks.utils.ListenerUtil;
import com.zalrilin.sdks.utils.YAToast;

public class PlatformBDYD extends PlatformBase {
	/**
	 * Set in callCreate and used later for the float view, for account-manage logins and for the
	 * exit dialog, so callCreate must run first.
	 */
	private Activity mContext;
	private ActivityAnalytics mActivityAnalytics;
	private ActivityAdPage mActivityAdPage;

	@Override
	public void callCreate(final Activity activity, PlatformInfo pinfo) {
		mContext = activity;
		mActivityAnalytics = new ActivityAnalytics(activity);
		// The lifecycle hooks null-check this page and the analytics object, so they are safe to
		// call both before callCreate and after unInit clears the fields.
		mActivityAdPage = new ActivityAdPage(activity, new ActivityAdPage.Listener() {

			@Override
			public void onClose() {
				YAToast.showMsg(context, "继续游戏");
			}
		});
		// The legacy key pair is applied only when both strings are present; if either is null the
		// step is skipped.
		if (pinfo.publicstr != null && pinfo.privatestr != null) {
			BDGameSDK.oldDKSdkSetting(pinfo.publicstr, pinfo.privatestr);
		}
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		// appID must be a decimal integer string, otherwise Integer.valueOf throws
		// NumberFormatException before init is reached.
		mBDGameSDKSetting.setAppID(Integer.valueOf(pinfo.appID));
		mBDGameSDKSetting.setAppKey(pinfo.appkey);
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.PORTRAIT);

		BDGameSDK.init(activity, mBDGameSDKSetting,
				new IResponse<Void>() {
					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						// Only result code 0 counts as success; any other code shows a message and
						// finishes the activity held in context.
						switch (resultCode) {
						case 0:
							// 初始化成功
							BDGameSDK.getAnnouncementInfo(activity);
							break;
						default:
							YAToast.showMsg(activity, "初始化失败,请重新启动");
							context.finish();
							break;
						}
					}
				});
	}

	@Override
	public void init(Activity activity, PlatformInfo pinfo,
			YASdkInterface sdkInterface) {
		super.init(activity, pinfo, sdkInterface);
		// Returns 1 at once and does not wait for the BDGameSDK.init callback started in
		// callCreate.
		ListenerUtil.returnInitResult(1);
	}

	@Override
	public void unInit() {
		super.unInit();
		// After the fields are nulled, the pause, resume, stop and destroy hooks skip the ad page
		// and analytics calls.
		BDGameSDK.logout();
		mActivityAdPage = null;
		mActivityAnalytics = null;
	}

	/**
	 * Called only from the successful branch of callLogin, so these listeners exist only after a
	 * first login.
	 */
	private void setListener() {
		BDGameSDK
				.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
					@Override
					public void onResponse(int resultCode, String resultDesc,
							Void extraData) {
						// 如果切换失败，引导用户到游戏的登录页面
						switch (resultCode) {
						case 0:
							// Once the player is in the game a switch always leads to the restart
							// dialog; before that, the new uid is stored as both uId and uName.
							if (isEnteredGame) {
								callRestart("游戏内切换账号需要重启游戏");
							} else {
								mIsLogined = true;
								login_info.uId = BDGameSDK.getLoginUid();
								login_info.uName = BDGameSDK.getLoginUid();
								sdkInterface
										.onSwitchAccount(PlatformContacts.SwitchAccount.USER_SWITCH_ACCOUNT_SUCCESS);
							}
							break;
						// Code -20 changes no state and reports nothing.
						case -20:

							break;
						// Any other code is treated as being logged out.
						default:
							if (isEnteredGame) {
								callRestart("游戏内账号处于注销状态，需要重启游戏");
							} else {
								mIsLogined = false;
								ListenerUtil.returnLoginState(
										PlatformContacts.LoginState.Login_Error, "请重新登录!");
							}
							break;
						}
					}
				});

		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,
					Void extraData) {
				// Only code 0 triggers handling; every other result code is ignored.
				if (resultCode == 0) {
					if (isEnteredGame) {
						callRestart("会话失效，需要重启游戏");
					} else {
						mIsLogined = false;
						ListenerUtil.returnLoginState(PlatformContacts.LoginState.Login_Error,
								"会话失效，需要重启游戏");
					}
				}
			}
		});
	}

	public void callRestart(final String message) {
		// The dialog is posted through runOnUiThread because Android dialogs must be shown from
		// the UI thread. It cannot be cancelled, so pressing its button is the only way to close
		// it, and that reports USER_SWITCH_ACCOUNT_RESTART.
		context.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(context).setMessage(message)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								sdkInterface.onSwitchAccount(PlatformContacts.SwitchAccount.USER_SWITCH_ACCOUNT_RESTART);
							}
						}).setCancelable(false).show();
			}
		});

	}

	@Override
	public void callLogin(Activity activity) {
		// When already logged in, nothing is called and no login state is returned.
		if(!mIsLogined){
			BDGameSDK.login(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc,Void extraData) {
				// These defaults mean an unlisted result code is reported as Login_Error with an
				// empty tip.
				PlatformContacts.LoginState ls = PlatformContacts.LoginState.Login_Error;
				String tip =  "";
				switch (resultCode) {
				case 0:
					mIsLogined = true;
					login_info.uId = BDGameSDK.getLoginUid();
					login_info.uName = BDGameSDK.getLoginUid();
					ls = PlatformContacts.LoginState.Login_Success;
					tip = "登录成功!";
					setListener(); //设置切换账号和会话失效的监听器
					BDGameSDK.showFloatView(mContext);
					break;
				case -20:
					mIsLogined = false;
					ls = PlatformContacts.LoginState.Login_Cancel;
					tip = "用户取消登录!";
					break;
				case -21:
					mIsLogined = false;
					ls = PlatformContacts.LoginState.Login_Error;
					tip = "登录失败!";
					break;
				default:
					break;
				}
				ListenerUtil.returnLoginState(ls,tip);
			}
		});
		}
	}

	@Override
	public void callLogout(Activity activity) {
		// Both flags are cleared first, and Login_Not is reported no matter what the SDK calls do.
		mIsLogined = false;
		isEnteredGame = false;
			BDGameSDK.logout();

			BDGameSDK.closeFloatView(mContext);
		ListenerUtil.returnLogoutResult(PlatformContacts.LoginState.Login_Not, "注销成功!");
	}

	@Override
	public int callPayRecharge(final Activity context, PayInfo pay_info) {
		// 初始化支付订单信息
		PayOrderInfo payOrderInfo = new PayOrderInfo();
		payOrderInfo.setCooperatorOrderSerial(pay_info.order_serial);
		payOrderInfo.setProductName(pay_info.product_name);

		// 金额单位-分
		payOrderInfo.setTotalPriceCent(Math.round(pay_info.price * 100.0f));
		// 百度币:人民币的比例，传10
		payOrderInfo.setRatio(10);

		payOrderInfo.setCpUid(login_info.uId);
		// 商品描述-商品ID-平台简称+uid
		payOrderInfo.setExtInfo(pay_info.description + "-" + pay_info.product_id + "-" + platformInfo.enShortName + login_info.uId);
		BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {

			@Override
			public void onResponse(int resultCode, String resultDesc,
					PayOrderInfo extraData) {
				String resultStr = "";
				// An unlisted result code is reported as Pay_Failure with an empty message.
				PlatformContacts.PayState ps = PlatformContacts.PayState.Pay_Failure;
				switch (resultCode) {
				case 0:
					ps = PlatformContacts.PayState.Pay_Success;
					resultStr = "支付成功:" + resultDesc;
					break;
				case -30:
					ps = PlatformContacts.PayState.Pay_Cancel;
					resultStr = "取消支付";
					break;
				case -31:
					ps = PlatformContacts.PayState.Pay_Failure;
					resultStr = "支付失败:" + resultDesc;
					break;
				// This code also maps to Pay_Failure, so only the message tells it apart from -31.
				case -32:
					ps = PlatformContacts.PayState.Pay_Failure;
					resultStr = "订单已经提交，支付结果未知";
					break;
				default:
					break;
				}
				ListenerUtil.returnPayState(ps, resultStr);
			}
		});
		// Returns 0 straight away; the payment outcome arrives later through returnPayState.
		return 0;
	}

	@Override
	public void callAccountManage(Activity context) {
		// Inside the game only a toast is shown. Otherwise any logged-in account is logged out
		// first, which clears mIsLogined so that callLogin goes ahead. Callers therefore see
		// Login_Not before the new login result.
		if (isEnteredGame()) {
			YAToast.showMsg(context,"暂未开通,敬请期待!");
			return;
		}
		if (mIsLogined) {
			callLogout(mContext);
		}
		callLogin(mContext);
	}

	@Override
	public void setDebugMode(boolean debug) {

	}

	@Override
	public int isSupportInSDKGameUpdate() {
		return 0;
	}

	@Override
	public void callCheckVersionUpate() {

	}

	@Override
	public int callPlatformFeedback(Activity context, YALastLoginHelp yaLastLoginHelp) {

		return 0;
	}

	@Override
	public void callPlatformSupportThirdShare(Activity context,
			ShareInfo share_info) {

	}

	@Override
	public void callPlatformGameBBS(Activity context, String url) {
		// The URL goes to whatever app handles ACTION_VIEW; startActivity throws
		// ActivityNotFoundException if no app can handle it.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_url = Uri.parse(url);
		intent.setData(content_url);
		context.startActivity(intent);
	}

	@Override
	public boolean isLogin() {
		return mIsLogined;
	}

	@Override
	public void setScreenOrientation(PlatformContacts.ScreenOrientation sen) {

	}

	@Override
	public PlatformInfo getPlatformInfo() {
		return platformInfo;
	}

	@Override
	public void callDestroy(Activity activity) {
		super.callDestroy(activity);
		if (mActivityAdPage != null) {
			mActivityAdPage.onDestroy();
		}
	}

	@Override
	public void callStop(Activity activity) {
		super.callStop(activity);
		if (mActivityAdPage != null) {
			mActivityAdPage.onStop();
		}
	}

	@Override
	public void callResume(Activity activity) {
		super.callResume(activity);
		if (mActivityAnalytics != null) {
			mActivityAnalytics.onResume();
		}
		if (mActivityAdPage != null) {
			mActivityAdPage.onResume();
		}
		// SDK resume and pause are passed on only while BDGameSDK reports a logged-in account.
		if (BDGameSDK.isLogined()) {// 已登录状态，账号没有注销
			BDGameSDK.onResume(activity);
		}
	}

	@Override
	public void callPause(Activity activity) {
		super.callPause(activity);
		if (mActivityAnalytics != null) {
			mActivityAnalytics.onPause();
		}
		if (mActivityAdPage != null) {
			mActivityAdPage.onPause();
		}
		if (BDGameSDK.isLogined()) {// 已登录状态，账号没有注销
			BDGameSDK.onPause(activity);
		}
	}
	
    @Override  
    public void onGameExit() {
    	// When the SDK's exit flow calls back, the activity is finished and System.exit(0) ends
    	// the whole process.
    	BDGameSDK.gameExit(mContext, new OnGameExitListener(){  
            @Override
            public void onGameExit() {  
            	mContext.finish();
            	System.exit(0);
            	}  
        }); 
    }
}
