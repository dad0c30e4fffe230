/*
 * PlatformBase.init registers the implementation with ListenerUtil, which forwards init, login,
 * logout and pay reports to it; switch-account events arrive through onSwitchAccount.
 */
package com.zalrilin.sdks.callback;

import com.zalrilin.sdks.beans.PlatformContacts;

/**
 * The game's side of the platform SDK's reports.
 */
public interface YASdkInterface {
	void onInitResult(int result);

	void onLoginState(PlatformContacts.LoginState state, String msg);

	void onLogoutResult(PlatformContacts.LoginState state, String msg);

	void onPayState(PlatformContacts.PayState state, String msg);

	void onSwitchAccount(PlatformContacts.SwitchAccount event);
}
