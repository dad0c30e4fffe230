package com.brinetor.gjwow;

import android.app.Activity;

import com.zalrilin.sdks.beans.PlatformContacts;
import com.zalrilin.sdks.callback.YASdkInterface;

/**
 * The game's side of the platform SDK's reports: keeps the latest of each for the game to read.
 * Built in the activity's constructor, so it only keeps what it is given.
 */
public class GameStateManager implements YASdkInterface {
	protected final int mState;
	protected final Activity mActivity;

	/**
	 * Each field holds only the latest report and stays null or 0 until the first one arrives.
	 */
	public int initResult;
	public PlatformContacts.LoginState loginState;
	public String loginMsg;
	public PlatformContacts.LoginState logoutState;
	public String logoutMsg;
	public PlatformContacts.PayState payState;
	public String payMsg;
	public PlatformContacts.SwitchAccount switchAccount;

	public GameStateManager(int state, Activity activity) {
		mState = state;
		mActivity = activity;
	}

	@Override
	public void onInitResult(int result) {
		System.out.println("==== init result " + result);
		initResult = result;
	}

	@Override
	public void onLoginState(PlatformContacts.LoginState state, String msg) {
		System.out.println("==== login " + state + " " + msg);
		loginState = state;
		loginMsg = msg;
	}

	@Override
	public void onLogoutResult(PlatformContacts.LoginState state, String msg) {
		System.out.println("==== logout " + state + " " + msg);
		logoutState = state;
		logoutMsg = msg;
	}

	@Override
	public void onPayState(PlatformContacts.PayState state, String msg) {
		System.out.println("==== pay " + state + " " + msg);
		payState = state;
		payMsg = msg;
	}

	@Override
	public void onSwitchAccount(PlatformContacts.SwitchAccount event) {
		System.out.println("==== switch account " + event);
		switchAccount = event;
	}
}
