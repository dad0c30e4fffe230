// Stand-in for the Baidu game SDK, which no registry serves: a plain replacement that lets the
// adapter run; no sign-in, billing, ads or server content here.
package com.baidu.gamesdk;

public interface OnGameExitListener {
	void onGameExit();
}
