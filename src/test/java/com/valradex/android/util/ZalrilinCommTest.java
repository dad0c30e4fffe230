/*
 * Checks the facade that ZalrilinComm.getInstance returns against Robolectric's shadow services.
 * It covers local notifications, which are scheduled through AlarmManager and stored in shared
 * preferences, and device details read from the Wi-Fi, telephony, storage, memory and connectivity
 * services. The notification tests inspect what the facade left in the alarm shadow and the
 * preference store, while the device test compares return values.
 */
package com.valradex.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class ZalrilinCommTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final ZalrilinComm comm = ZalrilinComm.getInstance();
	private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));

	@Test
	public void oneOffNotificationIsScheduledAndStored() {
		long now = SystemClock.elapsedRealtime();
		// The 60 is in seconds: the alarm fires 60,000 ms after elapsedRealtime, on the elapsed
		// wakeup clock.
		comm.addNotification(app, "体力已满", "快回来", 60);
		ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.type);
		assertEquals(now + 60000, alarm.triggerAtTime);
		// The first notification gets request code 101, and the stored record joins the id, title
		// and message with '&'.
		assertEquals(101, shadowOf(alarm.operation).getRequestCode());
		assertEquals("101&体力已满&快回来", LocalNotification.getNotityContent(app));
	}

	@Test
	public void dailyNotificationRepeatsEveryDayAtTheGivenTime() {
		long now = System.currentTimeMillis();
		comm.addNotification(app, "t", "m", 8, 30);
		ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		// The first trigger is the next 8:30 in local time, at most one day ahead, and the alarm
		// then repeats daily.
		assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.triggerAtTime);
		assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, at.get(Calendar.MINUTE));
	}

	@Test
	public void cleanCancelsEveryAlarmAndResetsTheStore() {
		// Cleaning with nothing scheduled still leaves the preference store empty.
		comm.cleanNotification(app);
		assertTrue(app.getSharedPreferences(LocalNotification.K_PREFERENCE_TAG, Context.MODE_PRIVATE).getAll().isEmpty());

		comm.addNotification(app, "a", "1", 60);
		comm.addNotification(app, "b", "2", 9, 0);
		assertEquals(2, alarms.getScheduledAlarms().size());
		comm.cleanNotification(app);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertEquals("", LocalNotification.getNotityContent(app));
		// After a clean, ids start again at 101.
		comm.addNotification(app, "c", "3", 60);
		assertEquals(101, shadowOf(alarms.getNextScheduledAlarm().operation).getRequestCode());

		// A notification with an empty message still counts as stored, and clean must cancel it.
		comm.addNotification(app, "d", "", 60);
		comm.cleanNotification(app);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertEquals("", LocalNotification.getNotityContent(app));
	}

	@Test
	public void alarmBroadcastPostsTheNotification() {
		comm.addNotification(app, "体力已满", "快回来", 60);
		// Firing the alarm delivers its broadcast, and idling the main looper lets the receiver
		// post the notification before the assertions.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		ShadowLooper.idleMainLooper();
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("体力已满", notification.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("快回来", notification.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void deviceInfoComesFromTheHost() throws Exception {
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("a0:b1:c2:d3:e4:f5");
		shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		// The device id can be read only with READ_PHONE_STATE granted.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		// 768 available blocks at ShadowStatFs' 4096-byte block size make 3,145,728 bytes, which
		// getSDRest reports as 3 MB.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 2048, 1024, 768);
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 5 MiB of available memory, which getMemRest reports as 5.
		memory.availMem = 5L * 1024 * 1024;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true);
		// getTypeName reads mTypeName, which is not among newInstance's arguments, so the test
		// writes it reflectively.
		Field typeName = NetworkInfo.class.getDeclaredField("mTypeName");
		typeName.setAccessible(true);
		typeName.set(network, "WIFI");
		shadowOf(cm).setActiveNetworkInfo(network);

		assertEquals("WIFI", comm.getNetType(app));
		assertEquals("a0:b1:c2:d3:e4:f5", comm.getMacAddress(app));
		assertEquals("Android", comm.getSystemType(app));
		assertEquals(Locale.getDefault().getLanguage(), comm.getLang(app));
		assertEquals("860000000000001", comm.getIMEi(app));
		assertEquals(Build.VERSION.RELEASE, comm.getVersion(app));
		assertEquals(Build.MODEL, comm.getModel(app));
		// The bundle id is the test application's package name.
		assertEquals("com.brinetor.qmwow.platform.baidu", comm.getBundleId(app));
		assertEquals(3, comm.getSDRest());
		assertEquals(5, comm.getMemRest(activity));
		assertTrue(MemInfo.getmem_TOLAL() > 0);

		shadowOf(cm).setActiveNetworkInfo(null);
		// With no active network, getNetType answers "NoneError" rather than null.
		assertEquals("NoneError", comm.getNetType(app));
	}
}
