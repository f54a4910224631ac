/*
 * Drives each bridge once in the order a play session might: ads, billing, engagement, analytics
 * and a notification. It then sends the app to the background, fires the scheduled alarm and
 * prints the notifications shown before tearing down.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.deltadna.engage.EngageServer;
import com.lorsarix.appodeal.mlAppodeal;
import com.lorsarix.extensions.DeltaDNA;
import com.lorsarix.extensions.InApps;
import com.lorsarix.extensions.NotificationsPlugin;
import com.lorsarix.flurry.Flurry;
import com.stereo7games.syndicate3.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: the host's part (store and engage stand-ins), then the game through its lifecycle with one
 * call of each entry point that the C++ side uses. The log, the native side's reports among it, goes to
 * standard output. Run with: mvn -q test -Dtest=GameStart
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void run() throws Exception {
		// Set before launch so the startup log is printed too.
		ShadowLog.stream = System.out;
		ActivityController<AppActivity> game = GameHost.launch();
		AppActivity activity = game.get();
		EngageServer engage = new EngageServer(activity.getString(R.string.deltadna_engage_url),
				Map.of("level_start", Map.of("difficulty", "hard")));
		Looper main = Looper.getMainLooper();

		System.out.println("isVideoAvailabled: " + mlAppodeal.isVideoAvailabled());
		mlAppodeal.playAd();
		System.out.println("isInterstitialAvailabled: " + mlAppodeal.isInterstitialAvailabled());
		mlAppodeal.showInterstitial();
		// Runs the interstitial reload that showing posted to the main looper.
		shadowOf(main).idle();
		InApps.requestDetails("gold");
		InApps.purchase("gold");
		InApps.consume("gold");
		// Prints whether billing claims request code 1 when there is no intent data.
		System.out.println("billing took request code 1: " + activity.inApps.onActivityResult(1, Activity.RESULT_OK, null));
		DeltaDNA.requestEngaged("level_start");
		// The answer comes back from a separate thread through the main looper; this waits up to
		// five seconds for it.
		GameHost.awaitLog("game", "nativeEngageAnswer(difficulty, hard)");
		Flurry.logEvent("event:level_up,level:3,mode:hard");
		// The delay is in seconds, as NotificationsTest turns 60 into 60000 ms, so 3600 is an
		// hour.
		NotificationsPlugin.show("Your troops are ready", 3600, 1);

		// Pausing clears the foreground flag; without it the fired alarm would show nothing.
		game.pause().stop();
		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// Fires the alarm now instead of waiting the hour, and the idle delivers it.
		shadowOf(alarms).getScheduledAlarms().get(0).operation.send();
		shadowOf(main).idle();
		NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		for (Notification notification : shadowOf(notifications).getAllNotifications()) {
			System.out.println("notification: " + shadowOf(notification).getContentTitle() + ": "
					+ shadowOf(notification).getContentText());
		}
		game.destroy();
		engage.stop();
	}
}
