package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Replacement for the Flurry SDK's agent, which no registry serves with these members. There is no
 * Flurry server here: sessions and events go to the Android log under the tag "FlurryAgent".
 */
public class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static String apiKey;
	private static boolean inSession;

	public static void init(Context context, String apiKey) {
		FlurryAgent.apiKey = apiKey;
		Log.i(TAG, "init " + apiKey);
	}

	public static void onStartSession(Context context, String apiKey) {
		inSession = true;
		Log.i(TAG, "session start " + apiKey);
	}

	public static void onEndSession(Context context) {
		inSession = false;
		Log.i(TAG, "session end " + apiKey);
	}

	public static void logEvent(String eventId, Map<String, String> parameters) {
		Log.i(TAG, "event " + eventId + " " + parameters + (inSession ? "" : " (no session)"));
	}
}
