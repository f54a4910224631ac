/*
 * Schedules local notifications through AlarmManager and posts them when the alarm fires. The
 * static show and cancel methods use the activity stored by the one-argument constructor to build
 * a broadcast back to this receiver, keyed by tag. When an alarm fires, the system creates the
 * receiver with the no-argument constructor and calls onReceive. onReceive skips the notification
 * if a shared-preference flag marks the app as in the foreground, and otherwise shows the stored
 * message with a tap action that opens the launcher activity. The tag serves as both the alarm
 * request code and the notification id.
 */
package com.lorsarix.extensions;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.Calendar;

import org.cocos2dx.cpp.AppActivity;

import com.stereo7games.syndicate3.R;

public class NotificationsPlugin extends BroadcastReceiver {
	
	private static Activity app = null;
	public final static int REQUEST_CODE = 0;
	
	/**
	 * Used when the system instantiates the receiver, and it leaves the static activity untouched.
	 */
	public NotificationsPlugin() {
		
	}
	
	public NotificationsPlugin(Activity app) {
		
		NotificationsPlugin.app = app;
	}

	public static void cancel(int tag) {
		
		Log.d("NotificationsPlugin", "cancel: tag " + tag);
		
		// PendingIntent matching ignores extras, so a null message still finds the alarm that was
		// scheduled for this tag.
		PendingIntent pendingIntent = getNotificationIntent(null, tag);
		AlarmManager alarmManager = (AlarmManager)app.getSystemService(Context.ALARM_SERVICE);
	
		alarmManager.cancel(pendingIntent);	
	}
	
	private static PendingIntent getNotificationIntent(String message, int tag) {
		
		Intent alarmIntent = new Intent(app, NotificationsPlugin.class);
		alarmIntent.putExtra("tag", tag);
		alarmIntent.putExtra("message", message);

		// The request code is the tag, giving one alarm per tag. An existing PendingIntent for the
		// tag is reused with the newest extras.
		return PendingIntent.getBroadcast(app, tag, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	}
	
	public static void show(String message, int delay, int tag) {
		
		Log.d("NotificationsPlugin", "show: tag " + tag + ", message " + message + ", delay " + delay);
		
		PendingIntent pendingIntent = getNotificationIntent(message, tag);
		
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// The delay is in seconds, so show("Come back", 3600, 2) fires one hour from now.
		// Scheduling the same tag again replaces the earlier alarm.
		calendar.add(Calendar.SECOND, delay);
		
		AlarmManager alarmManager = (AlarmManager)app.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
	}

	protected boolean isAppInForeground(Context context) {
		
		SharedPreferences sharedPrefs = context.getSharedPreferences("com.stereo7games.syndicate3", Context.MODE_PRIVATE);
		// Defaults to true when the flag was never written, which suppresses notifications.
		boolean value = sharedPrefs.getBoolean(context.getString(R.string.app_in_foreground), true);
		
		Log.d("NotificationsPlugin", "isAppInForeground: " + value);
		
		return value;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (isAppInForeground(context)) {
			return;
		}
		
		// A missing tag extra falls back to 0.
		int tag = intent.getIntExtra("tag", 0);
		String message = intent.getStringExtra("message");

		Log.d("NotificationsPlugin", "onReceive: tag " + tag + ", message " + message);
		
		Intent notificationIntent = new Intent(context, AppActivity.class);
		notificationIntent.setAction("android.intent.action.MAIN");
		notificationIntent.addCategory("android.intent.category.LAUNCHER");
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		// Every notification shares request code 0, so all of them point at one PendingIntent that
		// opens the activity.
		PendingIntent contentIntent = PendingIntent.getActivity(context, REQUEST_CODE, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
			.setSmallIcon(R.drawable.icon)
			.setContentTitle(context.getString(R.string.app_name))
			.setContentText(message)
			.setContentIntent(contentIntent)
			.setAutoCancel(true)
			.setTicker(message)
			.setDefaults(Notification.DEFAULT_ALL);

		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting with an id that is already showing replaces that notification.
		notificationManager.notify(tag, builder.build());	
    }
}
