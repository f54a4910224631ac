package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.android.vending.BillingService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The host's part around the game: the store before AppActivity starts, and what reached the native side. */
final class GameHost {

	/** Registers the store's billing stand-in with one product, then starts AppActivity. */
	static ActivityController<AppActivity> launch() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", BillingService.class.getName()),
				new BillingService(new JSONObject("{productId: gold, title: Gold, description: 'A bag of gold',"
						+ " price: '$0.99', price_amount_micros: 990000, price_currency_code: USD}")));
		return Robolectric.buildActivity(AppActivity.class).setup();
	}

	/** The calls that the native stand-in reported, in order. */
	static List<String> nativeCalls() {
		return messages("game");
	}

	static List<String> messages(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Runs the main looper until tag has logged message, for at most five seconds. */
	static void awaitLog(String tag, String message) throws InterruptedException {
		for (int i = 0; i < 100 && !messages(tag).contains(message); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
