/*
 * Field-less type taken as the share argument of PlatformBase.callPlatformSupportThirdShare.
 */
package com.zalrilin.sdks.beans;

public class ShareInfo {
}
