/*
 * A single lazily created instance exposing device details and notification scheduling. Every
 * String getter passes its value through checkValue, so null or empty results become "NoneError".
 * The notification and memory methods delegate directly to LocalNotification and MemInfo.
 */
package com.valradex.android.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

public class ZalrilinComm {
	
	private static final String error = "NoneError";
	
	
	
	
	private static ZalrilinComm mInstanceComm = null;

	public static ZalrilinComm getInstance() {
		// Created on first call and then shared by all callers.
		if (mInstanceComm == null)
			mInstanceComm = new ZalrilinComm();
		return mInstanceComm;
	}

	public String getNetType(Context context){
		String str=NetType.getNetType(context);
		return checkValue(str);
	}
	
	

	public String getMacAddress(Context context) {
		String str=PhoneInfo.getMacAddress(context);
		return  checkValue(str);		
	}



	public String getSystemType(Context context) {
		String str=PhoneModel.getSystemType();
		return checkValue(str);	
	}

	public String getLang(Context context) {
		String str=Locale.getDefault().getLanguage();
		return checkValue(str);	
	}

	public String getIMEi(Context context) {
		String str=PhoneModel.getIMEi(context);
		return checkValue(str);	
	}
	
	public String getVersion(Context context) {
		String str=PhoneModel.getVersion();
		return checkValue(str);	
	}
	
	public String getModel(Context context) {
		String str=PhoneModel.getModel();
		return checkValue(str);	
	}
	
	/**
	 * pTime is a delay in seconds.
	 */
	public void addNotification(Context context, String pTitle, String pMsg, int pTime){
		LocalNotification.addNotification(context, pTitle, pMsg, pTime);
	}
	
	public void addNotification(Context context, String pTitle, String pMsg,
			int pHour, int pMinute){
		// Schedules a daily repeat at pHour:pMinute local time.
		LocalNotification.addNotification( context, pTitle, pMsg, pHour, pMinute);
	}
	public void cleanNotification(Context context){
		LocalNotification.cleanNotification(context);
	}

	public String getBundleId(Context context) {
		String str=context.getPackageName();
		return checkValue(str);	
	}
	
	public long getSDRest(){
		return PhoneInfo.getSDCardRest();
	}
	
	public long getMemRest(Activity mContext){
		// The result is in MB.
		return MemInfo.getmem_UNUSED(mContext);
	}
	
	/**
	 * For example, null or "" returns "NoneError", while "en" comes back unchanged.
	 */
	private static String checkValue(String value) {
		if (TextUtils.isEmpty(value))
			return error;
		return value;
	}
}
