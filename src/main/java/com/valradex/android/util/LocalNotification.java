/*
 * Schedules one-shot and daily alarms that broadcast to LocalPushReceiver with a title and body,
 * and keeps a record of them in a private SharedPreferences file so that all of them can be
 * cancelled later. Each add reads the stored counter, increments it, saves it, and prepends an
 * "id&title&msg" entry to a '|'-joined record string. That counter is also the PendingIntent
 * request code. Cleaning parses the record back, cancels each alarm by rebuilding an equal
 * PendingIntent, then resets the counter to the base id and empties the record.
 */
package com.valradex.android.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.GregorianCalendar;

public class LocalNotification {
	public static final String K_PREFERENCE_TAG ="preference_tag"; // 存放ID和数据数据的tag
	public static final String K_COUNTER_TAG ="couter_tag";// 存放要创建ID的Tag
	public static final String K_CONTENT_TAG ="content_tag";// 存放内容
	
	/**
	 * Overwritten from preferences at the start of every add, so its initial value is never used
	 * as an id.
	 */
	private static int counter =100;
	/**
	 * Base id, used both when no counter is stored yet and after a clean, so the first id issued
	 * is 101.
	 */
	private static int clearTag =100;// 清理后重置的起始ID
	
	
	/**
	 * 增加一次性通知,pTime 秒后触发
	 * 
	 * @param pContext
	 * @param pTitle
	 * @param pMsg
	 * @param pTime
	 */
	protected static void addNotification(Context pContext,String pTitle,String pMsg,int pTime){

		
		Intent intent = new Intent(pContext, LocalPushReceiver.class);
		// Reloaded from preferences so ids keep rising across process restarts; the static field
		// alone would start at 100 again.
		counter=getNotifyId(pContext);
		intent.putExtra(LocalPushReceiver.TITLE_KEY, pTitle);
		intent.putExtra(LocalPushReceiver.BODY_KEY, pMsg);
		AlarmManager alarmMgr = (AlarmManager) pContext .getSystemService(Context.ALARM_SERVICE);
		counter++;
		saveNotityId(pContext, counter);
		// Recording the id here is what lets cleanNotification find and cancel this alarm later.
		appendNotity(pContext,pTitle,pMsg,counter);
		// Intent matching ignores extras, so the distinct request code is what keeps each alarm
		// separate instead of reusing an earlier PendingIntent.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(pContext, counter, intent, 0);
		// pTime is in seconds on the boot-relative clock; for example, 60 fires 60000 ms from now,
		// and sleep time counts. The multiplication is int arithmetic, so values above 2147483
		// seconds wrap.
		alarmMgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,SystemClock.elapsedRealtime() + pTime * 1000, alarmIntent);
	}
	
	/**
	 * 一天定时推送,用时,分表示
	 * 
	 * @param pContext
	 * @param pTitle
	 * @param pMsg
	 * @param pHour
	 *            每天推送的时刻
	 * @param pMinute
	 */
	protected static void addNotification(Context pContext,String pTitle,String pMsg, int pHour, int pMinute) {
		Intent intent = new Intent(pContext, LocalPushReceiver.class);
		counter = getNotifyId(pContext);
		intent.putExtra(LocalPushReceiver.TITLE_KEY, pTitle);
		intent.putExtra(LocalPushReceiver.BODY_KEY, pMsg);
		AlarmManager alarmMgr = (AlarmManager) pContext .getSystemService(Context.ALARM_SERVICE);
		counter++;
		// The request code is taken after the increment, matching the id saved and recorded on the
		// next two lines.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(pContext, counter, intent, 0);
		saveNotityId(pContext, counter);
		appendNotity(pContext,pTitle,pMsg,counter);
		long baseTime=System.currentTimeMillis();// 这个应该是系统时间
		GregorianCalendar nowTime = new GregorianCalendar(); // 换成时间戳
		nowTime.setTimeInMillis(baseTime);
		// Builds today's date at pHour:pMinute with seconds zero in the default time zone and
		// subtracts now. For example, at 21:30 with a target of 9:00 this gives -12.5 h, which the
		// step below turns into 11.5 h.
		long timeSet = new GregorianCalendar(nowTime.get(GregorianCalendar.YEAR),nowTime.get(GregorianCalendar.MONTH),nowTime.get(GregorianCalendar.DATE), pHour, pMinute).getTimeInMillis() - nowTime.getTimeInMillis();
		
		// 今天的时刻已过, 推迟到明天
		if(timeSet<0)
			timeSet+=24*60* 60 * 1000;
		
		// Uses the wall clock, so the first trigger is the next pHour:pMinute and each repeat
		// follows 24 h after it.
		alarmMgr.setRepeating(
				AlarmManager.RTC_WAKEUP,
				baseTime + timeSet, 
				24*60* 60 * 1000,// 24h
				alarmIntent);
		
	}
	
	
	
	protected static void cleanNotification(Context pContext ){
		String content=getNotityContent(pContext);
		// With an empty record nothing is cancelled and the counter is left as it is.
		if(content==null||content.length()==0){
			// 没通知 不清理
		}
		else{

			System.out.println("=====clean "+content);
			// The bar is escaped because split takes a regex, where '|' means alternation.
			String[]notifications=content.split("\\|");
			System.out.println("=====clean "+content);
			for(String str:notifications ){
				System.out.println("=====notifications "+str);
				// Limit -1 keeps trailing empty fields, so an empty message still yields three
				// elements. A title or message containing '&' or '|' would shift the fields.
				String[]singleNotification=str.split("&", -1);
				System.out.println("=====singleNotification "+singleNotification[0]+singleNotification[1]+singleNotification[2]);
				// The id field is the request code the alarm was created with.
				cleanNotification(pContext,singleNotification[1],singleNotification[2], Integer.parseInt(singleNotification[0]));
			}
			// 将自己的保存为空
			saveNotityId(pContext,clearTag);
			saveNotification(pContext,"");
		}

		
	}
	
	/**
	 * Rebuilds an Intent with the same target and request code. Because matching ignores extras,
	 * this identifies the stored alarm, and cancel removes repeating alarms too.
	 */
	protected static void cleanNotification(Context pContext,String pTitle,String pMsg,int id ){
		System.out.println("==="+pTitle+pMsg+id);
		AlarmManager alarmMgr = (AlarmManager) pContext.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(pContext, LocalPushReceiver.class);
		intent.putExtra(LocalPushReceiver.TITLE_KEY, pTitle);
		intent.putExtra(LocalPushReceiver.BODY_KEY, pMsg);
		PendingIntent alarmIntent = PendingIntent.getBroadcast(pContext, id, intent, 0);
		alarmMgr.cancel(alarmIntent);
		
	}
	
	
	protected static int getNotifyId(Context pContext){
		int counter=0;
		 try{
	     SharedPreferences sp = pContext.getSharedPreferences(K_PREFERENCE_TAG, Context.MODE_PRIVATE);
	     // Falls back to the base id when nothing is stored. Any exception leaves 0 to be
	     // returned.
	     counter=sp.getInt(K_COUNTER_TAG, clearTag);
		 System.out.println("==== get notifyId "+counter);
		 } catch(Exception e){}
		return counter;
	}
	
	
	protected static void saveNotityId(Context pContext,int pCounter){
		System.out.println("==== savenotifyId "+pCounter);
		 try{
	     SharedPreferences sp = pContext.getSharedPreferences(K_PREFERENCE_TAG, Context.MODE_PRIVATE);
	     SharedPreferences.Editor editor = sp.edit();
	     editor.putInt(K_COUNTER_TAG, pCounter);
	     // commit writes synchronously, so the next read sees the new counter.
	     editor.commit();
		 }catch(Exception e){}
	}
	
	protected static void saveNotification(Context pContext ,String pContent){
		try{
			SharedPreferences sp = pContext.getSharedPreferences(K_PREFERENCE_TAG, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(K_CONTENT_TAG, pContent);
			// commit writes synchronously, so a later getNotityContent sees this value.
			editor.commit();
		}catch(Exception e){}

	}

	 /**
	  * 以id&title&content|...的模式储存
	  * @param pContext
	  * @param pTitle
	  * @param pMsg
	  * @param id
	  */
	protected static void appendNotity(Context pContext ,String pTitle,String pMsg,int id){
		try{
			// The new entry goes first. For example, a record "101&A&x" plus id 102 becomes
			// "102&B&y|101&A&x".
			String content=id+"&"+pTitle+"&"+pMsg;
			String oldContent=getNotityContent(pContext);
			if(oldContent!=null&&oldContent.length()!=0)
				content=content+"|"+oldContent;
			saveNotification(pContext, content);
		}catch(Exception e){}
			
	}


	


	/**
	 * Returns "" when nothing is stored or reading fails.
	 */
	protected static String getNotityContent(Context pContext){
		String notifications="";
		try{
			SharedPreferences sp=pContext.getSharedPreferences(K_PREFERENCE_TAG, Context.MODE_PRIVATE);
			notifications=sp.getString(K_CONTENT_TAG, "");
			System.out.println("==== content "+notifications);
		} catch(Exception e){}
			return notifications;
	}
	
}
