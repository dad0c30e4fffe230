/*
 * Enums for the outcomes that adapters report through YASdkInterface; logout reports reuse
 * LoginState, with Login_Not after a successful logout.
 */
package com.zalrilin.sdks.beans;

public class PlatformContacts {
	public enum SwitchAccount {
		USER_SWITCH_ACCOUNT_SUCCESS, USER_SWITCH_ACCOUNT_RESTART
	}

	public enum LoginState {
		Login_Success, Login_Cancel, Login_Error, Login_Not
	}

	public enum PayState {
		Pay_Success, Pay_Cancel, Pay_Failure
	}

	public enum ScreenOrientation {
	}
}
