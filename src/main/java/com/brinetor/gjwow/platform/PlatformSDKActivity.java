/*
 * Turns the game activity into the host for the PlatformSdk singleton. The constructor builds the
 * game config and a state manager, and every lifecycle override passes the callback on to
 * PlatformSdk. Each override except onActivityResult first calls the superclass. The static
 * platformInfo must be set before onCreate, which hands it to onActivityCreate.
 */
package com.brinetor.gjwow.platform;

import android.content.Intent;
import android.os.Bundle;

import com.brinetor.GameMaincpp;
import com.brinetor.gjwow.GameActivity;
import com.brinetor.gjwow.GameConfig;
import com.brinetor.gjwow.GameStateManager;
import com.zalrilin.sdks.PlatformSdk;
import com.zalrilin.sdks.beans.PlatformInfo;

public class PlatformSDKActivity extends GameActivity {
	
	/**
	 * Static, so it is shared by all instances of this activity and must be assigned before any
	 * instance reaches onCreate.
	 */
	public static PlatformInfo platformInfo;
	
	public PlatformSDKActivity(){
		super();

		// Both objects are assigned in the constructor, so they already exist when super.onCreate
		// runs.
		mGameCfg = new GameConfig(this, GameMaincpp.enPlatform);
		mStateMgr = new GameStateManager(8, this);

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PlatformSdk.getInstance().onActivityCreate(this, platformInfo);
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode,
			final Intent data) {
		// super.onActivityResult is not called, so activity results reach only PlatformSdk.
		PlatformSdk.getInstance().onActivityResult(requestCode, resultCode,
				data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatformSdk.getInstance().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PlatformSdk.getInstance().onPause(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		PlatformSdk.getInstance().onStart(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PlatformSdk.getInstance().onDestroy(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		PlatformSdk.getInstance().onStop(this);
	}

	@Override
	protected void onNewIntent(final Intent intent) {
		super.onNewIntent(intent);
		PlatformSdk.getInstance().onNewIntent(intent);
	}
}
