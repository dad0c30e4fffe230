package com.valradex.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetType {
	/**
	 * The active network's type name, or null when there is none.
	 */
	protected static String getNetType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Null lets callers tell no connection from a named one such as WIFI or MOBILE.
		if (info == null)
			return null;
		return info.getTypeName();
	}

}
