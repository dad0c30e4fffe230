/*
 * Handles the alarm broadcasts scheduled by LocalNotification and posts a status-bar notification
 * built from the title and body extras. The tap target starts as the app's launch intent. Below
 * Lollipop it is replaced by the app's top activity if a running task shows one. On later versions
 * it is replaced by an intent with action "dosdk.MAIN" aimed at this package, provided the app
 * process is running. Each notification is posted under the static id, which is incremented
 * afterwards, so successive notifications appear separately.
 */
package com.valradex.android.util;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.List;

public class LocalPushReceiver extends BroadcastReceiver {
	public static final String TITLE_KEY = "title";
	public static final String BODY_KEY = "msg";
	/**
	 * Static, so it restarts at 1000 whenever the process is recreated.
	 */
	private static int mNotifiID = 1000;
	
	/**
	 * 本地推送: 收到闹钟广播后在通知栏显示通知
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		wuxiaRecieve(context,intent);
		// Incremented after posting, so the first notification uses 1000.
		mNotifiID++;
	}

	// 构建通知, 点击时跳回应用当前的界面
	@SuppressLint("NewApi")
	private void wuxiaRecieve(Context context, Intent intent) {
		NotificationManager manager =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder = new Notification.Builder(context);
		Intent jump=new Intent();
		jump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// 默认打开主程序
		jump=context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		ActivityManager mAm = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			// 5.0 以下可以拿到栈顶的 Activity
			List<ActivityManager.RunningTaskInfo> taskList = mAm.getRunningTasks(100);
			// The loop does not stop at a match, so if several tasks belong to this package the
			// last one decides.
			for (ActivityManager.RunningTaskInfo rti : taskList) {
				if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
					try {
						jump=new Intent(context,Class.forName(rti.topActivity.getClassName()));
						jump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
			}
		} else {
			// 5.0 以上只能判断进程是否在运行
			List<ActivityManager.RunningAppProcessInfo> appProcess = mAm.getRunningAppProcesses();
			// Only the process whose name equals the package name counts; other processes of the
			// app are ignored.
			for (ActivityManager.RunningAppProcessInfo appPro : appProcess) {
				if (appPro.processName.equals(context.getPackageName())) {
					jump=new Intent();
					jump.setAction("dosdk.MAIN") ;
					jump.setPackage(context.getPackageName());
					jump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				}
			}
		}
		
		// Request code 0 and flags 0 mean an existing equal PendingIntent for this target is
		// reused.
		PendingIntent contentIndent = PendingIntent.getActivity(context, 0, jump, 0);
		builder.setContentIntent(contentIndent).
		setSmallIcon(context.getApplicationInfo().icon).
		setTicker(intent.getStringExtra(TITLE_KEY)).
		setDefaults(Notification.DEFAULT_SOUND).
		setWhen(System.currentTimeMillis()).
		setAutoCancel(true).
		setContentTitle(intent.getStringExtra(TITLE_KEY)).
		setContentText(intent.getStringExtra(BODY_KEY));
		Notification notification = builder.getNotification();
		manager.notify(mNotifiID,notification);
	}

}
