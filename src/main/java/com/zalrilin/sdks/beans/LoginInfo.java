/*
 * The signed-in user's id and name; PlatformBase creates one for each adapter as login_info.
 */
package com.zalrilin.sdks.beans;

public class LoginInfo {
	public String uId;
	public String uName;
}
