package com.brinetor.gjwow;

import android.app.Activity;

/**
 * Built in the activity's constructor, so it only keeps what it is given.
 */
public class GameConfig {
	protected final Activity mActivity;
	protected final int mPlatform;

	/**
	 * Only stores; the activity is still being constructed when this runs.
	 */
	public GameConfig(Activity activity, int platform) {
		mActivity = activity;
		mPlatform = platform;
	}
}
