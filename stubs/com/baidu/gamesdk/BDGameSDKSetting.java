// Stand-in for the Baidu game SDK, which no registry serves: a plain replacement that lets the
// adapter run; no sign-in, billing, ads or server content here.
package com.baidu.gamesdk;

public class BDGameSDKSetting {
	public enum Domain {
		RELEASE
	}

	public enum Orientation {
		PORTRAIT
	}

	private int appID;
	private String appKey;
	private Domain domain;
	private Orientation orientation;

	public void setAppID(int appID) {
		this.appID = appID;
	}

	public int getAppID() {
		return appID;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setDomain(Domain domain) {
		this.domain = domain;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}
}
