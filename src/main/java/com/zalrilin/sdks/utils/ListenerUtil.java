/*
 * Holds one static listener and forwards init, login, logout and pay reports to it, so adapter
 * code can report without holding a reference to the listener.
 */
package com.zalrilin.sdks.utils;

import com.zalrilin.sdks.beans.PlatformContacts;
import com.zalrilin.sdks.callback.YASdkInterface;

/**
 * Passes the adapter's reports to the listener that PlatformBase.init received.
 */
public class ListenerUtil {
	private static YASdkInterface sdkInterface;

	public static void setListener(YASdkInterface listener) {
		sdkInterface = listener;
	}

	/**
	 * Precondition: setListener has run, normally through PlatformBase.init. With no listener set,
	 * every forwarding call throws NullPointerException.
	 */
	public static void returnInitResult(int result) {
		sdkInterface.onInitResult(result);
	}

	public static void returnLoginState(PlatformContacts.LoginState state, String msg) {
		sdkInterface.onLoginState(state, msg);
	}

	public static void returnLogoutResult(PlatformContacts.LoginState state, String msg) {
		sdkInterface.onLogoutResult(state, msg);
	}

	public static void returnPayState(PlatformContacts.PayState state, String msg) {
		sdkInterface.onPayState(state, msg);
	}
}
