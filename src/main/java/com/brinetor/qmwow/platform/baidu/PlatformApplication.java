package com.brinetor.qmwow.platform.baidu;

import android.app.Application;

import com.brinetor.gjwow.platform.PlatformSDKActivity;
import com.zalrilin.sdks.beans.PlatformInfo;

/**
 * Builds the channel's PlatformInfo from the settings in res/values before any activity starts.
 */
public class PlatformApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		// Runs before any activity, so the launcher's onCreate finds platformInfo already set.
		PlatformInfo info = new PlatformInfo();
		info.appID = getString(R.string.baidu_app_id);
		info.appkey = getString(R.string.baidu_app_key);
		info.enShortName = getString(R.string.platform_short_name);
		PlatformSDKActivity.platformInfo = info;
	}
}
