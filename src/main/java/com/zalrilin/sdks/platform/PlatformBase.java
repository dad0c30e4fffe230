/*
 * Base of a channel adapter. PlatformSdk first calls init, which stores the activity, settings and
 * listener and registers the listener with ListenerUtil, and then calls callCreate, so subclasses
 * can rely on these fields from callCreate on. The lifecycle hooks do nothing by default. The
 * abstract methods are the login, pay, account, update and exit operations that each adapter must
 * supply. The entered-game flag belongs to the game to set.
 */
package com.zalrilin.sdks.platform;

import android.app.Activity;
import android.content.Intent;

import com.zalrilin.sdks.beans.LoginInfo;
import com.zalrilin.sdks.beans.PayInfo;
import com.zalrilin.sdks.beans.PlatformContacts;
import com.zalrilin.sdks.beans.PlatformInfo;
import com.zalrilin.sdks.beans.ShareInfo;
import com.zalrilin.sdks.beans.YALastLoginHelp;
import com.zalrilin.sdks.callback.YASdkInterface;
import com.zalrilin.sdks.utils.ListenerUtil;

/**
 * What the game calls on a channel's adapter. The lifecycle calls do nothing unless an adapter
 * overrides them.
 */
public abstract class PlatformBase {
	/**
	 * The activity passed to init; it stays null until init runs.
	 */
	protected Activity context;
	protected PlatformInfo platformInfo;
	/**
	 * The same listener that init hands to ListenerUtil, so reports can go through either path.
	 */
	protected YASdkInterface sdkInterface;
	/**
	 * Starts false and nothing in this class sets it, so keeping it up to date is the subclass's
	 * job.
	 */
	protected boolean mIsLogined = false;
	/** Set by the game through setEnteredGame once the player is in game. */
	protected boolean isEnteredGame = false;
	protected LoginInfo login_info = new LoginInfo();

	public void init(Activity activity, PlatformInfo pinfo, YASdkInterface sdkInterface) {
		this.context = activity;
		this.platformInfo = pinfo;
		this.sdkInterface = sdkInterface;
		// ListenerUtil keeps a single static listener, so initialising another adapter sends every
		// adapter's reports to the newest listener.
		ListenerUtil.setListener(sdkInterface);
	}

	public void unInit() {
	}

	public boolean isEnteredGame() {
		return isEnteredGame;
	}

	public void setEnteredGame(boolean entered) {
		isEnteredGame = entered;
	}

	public void callStart(Activity activity) {
	}

	public void callResume(Activity activity) {
	}

	public void callPause(Activity activity) {
	}

	public void callStop(Activity activity) {
	}

	public void callDestroy(Activity activity) {
	}

	public void callNewIntent(Intent intent) {
	}

	public void callActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Runs right after init, from PlatformSdk.onActivityCreate, with the same settings.
	 */
	public abstract void callCreate(Activity activity, PlatformInfo pinfo);

	public abstract void callLogin(Activity activity);

	public abstract void callLogout(Activity activity);

	public abstract int callPayRecharge(Activity context, PayInfo pay_info);

	public abstract void callAccountManage(Activity context);

	public abstract void setDebugMode(boolean debug);

	public abstract int isSupportInSDKGameUpdate();

	public abstract void callCheckVersionUpate();

	public abstract int callPlatformFeedback(Activity context, YALastLoginHelp yaLastLoginHelp);

	public abstract void callPlatformSupportThirdShare(Activity context, ShareInfo share_info);

	public abstract void callPlatformGameBBS(Activity context, String url);

	public abstract boolean isLogin();

	public abstract void setScreenOrientation(PlatformContacts.ScreenOrientation sen);

	public abstract PlatformInfo getPlatformInfo();

	public abstract void onGameExit();
}
