package com.brinetor.gjwow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.zalrilin.sdks.PlatformSdk;

/**
 * Hosts the game. Subclasses assign mGameCfg and mStateMgr in their constructor.
 */
public class GameActivity extends Activity {
	protected GameConfig mGameCfg;
	protected GameStateManager mStateMgr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A plain view stands in for the native game's surface.
		setContentView(new View(this));
		// Relies on the subclass constructor having set mStateMgr; a null here is passed on to the
		// adapter as its listener.
		PlatformSdk.getInstance().setSdkInterface(mStateMgr);
	}
}
