/*
 * Reads device details from Android system services: the Wi-Fi MAC address from WifiManager and
 * the free external storage from StatFs.
 */
package com.valradex.android.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;

public class PhoneInfo {
	/**
	 * Needs the ACCESS_WIFI_STATE permission.
	 */
	protected static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}

	/**
	 * Free space of the external storage, in MB.
	 */
	protected static long getSDCardRest() {
		StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Integer division truncates, so 3,145,728 available bytes give 3, and anything under 1 MB
		// gives 0.
		return sf.getAvailableBytes() / 1024 / 1024;
	}

}
