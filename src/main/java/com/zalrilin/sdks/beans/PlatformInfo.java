package com.zalrilin.sdks.beans;

/**
 * The channel's settings, passed as is to the platform SDK.
 */
public class PlatformInfo {
	/** Numeric string. */
	public String appID;
	public String appkey;
	/** The old key pair; only used when both are set. */
	public String publicstr;
	/**
	 * PlatformApplication never sets this pair, so both stay null there.
	 */
	public String privatestr;
	public String enShortName;
}
