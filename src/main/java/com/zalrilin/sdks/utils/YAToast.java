/*
 * Shows msg as a short-duration Android toast from the given context.
 */
package com.zalrilin.sdks.utils;

import android.content.Context;
import android.widget.Toast;

public class YAToast {
	public static void showMsg(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
