package com.zalrilin.sdks;

import android.app.Activity;
import android.content.Intent;

import com.zalrilin.sdks.beans.PlatformInfo;
import com.zalrilin.sdks.callback.YASdkInterface;
import com.zalrilin.sdks.platform.PlatformBase;
import com.zalrilin.sdks.platform.PlatformBDYD;

/**
 * Holds this channel's one adapter and forwards the activity's lifecycle to it. The game calls
 * login, pay and the rest on getPlatform().
 */
public class PlatformSdk {
	/**
	 * Created on first getInstance; tests clear it through reflection to start with a fresh
	 * adapter.
	 */
	private static PlatformSdk mInstance = null;

	/**
	 * Fixed to PlatformBDYD, so this build serves one channel only.
	 */
	private final PlatformBase mPlatform = new PlatformBDYD();
	private YASdkInterface mSdkInterface;

	public static PlatformSdk getInstance() {
		if (mInstance == null)
			mInstance = new PlatformSdk();
		return mInstance;
	}

	public PlatformBase getPlatform() {
		return mPlatform;
	}

	/**
	 * Must come before onActivityCreate, which hands the current listener to init; a later call
	 * does not reach the adapter or ListenerUtil.
	 */
	public void setSdkInterface(YASdkInterface sdkInterface) {
		mSdkInterface = sdkInterface;
	}

	/**
	 * init comes first: callCreate's callbacks use the activity that init stored.
	 */
	public void onActivityCreate(Activity activity, PlatformInfo info) {
		mPlatform.init(activity, info, mSdkInterface);
		mPlatform.callCreate(activity, info);
	}

	public void onStart(Activity activity) {
		mPlatform.callStart(activity);
	}

	public void onResume(Activity activity) {
		mPlatform.callResume(activity);
	}

	public void onPause(Activity activity) {
		mPlatform.callPause(activity);
	}

	public void onStop(Activity activity) {
		mPlatform.callStop(activity);
	}

	public void onDestroy(Activity activity) {
		mPlatform.callDestroy(activity);
	}

	public void onNewIntent(Intent intent) {
		mPlatform.callNewIntent(intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		mPlatform.callActivityResult(requestCode, resultCode, data);
	}
}
