/*
 * Thin static accessors for the device model, the OS release string, the telephony device id and a
 * fixed platform name.
 */
package com.valradex.android.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneModel {
	protected static String getModel() {
		return android.os.Build.MODEL;
	}

	protected static String getVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	protected static String getIMEi(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}

	protected static String getSystemType() {
		return "Android";
	}

}
