/*
 * Checks scheduled notifications. A second show with the same id replaces the first alarm, and the
 * delay is in seconds. Firing the alarm posts a notification only after the game has been paused,
 * and cancel takes the alarm away. The helpers read the alarm list and fire its first entry,
 * idling the main looper so the broadcast is handled before the notification manager is read.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.lorsarix.extensions.NotificationsPlugin;
import com.stereo7games.syndicate3.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

	private static List<ScheduledAlarm> alarms(Context context) {
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	private static NotificationManager fire(Context context) throws Exception {
		alarms(context).get(0).operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	@Test
	public void newestMessageShowsInTheBackground() throws Exception {
		ActivityController<AppActivity> game = GameHost.launch();
		NotificationsPlugin.show("Raid ready", 60, 7);
		// Same id 7, so this replaces the first alarm and its text.
		NotificationsPlugin.show("Come back", 60, 7);
		// Pausing clears the foreground flag, so the fired alarm posts a notification.
		game.pause();

		assertEquals(1, alarms(game.get()).size());
		// 60 seconds give a trigger 60000 ms from now, checked to within one second.
		assertEquals(System.currentTimeMillis() + 60000, alarms(game.get()).get(0).triggerAtTime, 1000);
		Notification notification = shadowOf(fire(game.get())).getNotification(7);
		assertEquals("Game", shadowOf(notification).getContentTitle());
		assertEquals("Come back", shadowOf(notification).getContentText());
		assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
		assertEquals(AppActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void noNotificationInTheForeground() throws Exception {
		AppActivity activity = GameHost.launch().get();
		NotificationsPlugin.show("Raid ready", 60, 7);

		assertTrue(shadowOf(fire(activity)).getAllNotifications().isEmpty());
	}

	@Test
	public void cancelRemovesTheAlarm() throws Exception {
		AppActivity activity = GameHost.launch().get();
		NotificationsPlugin.show("Raid ready", 60, 7);

		NotificationsPlugin.cancel(7);

		assertTrue(alarms(activity).isEmpty());
	}
}
