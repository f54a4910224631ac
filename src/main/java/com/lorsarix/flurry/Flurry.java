/*
 * Starts the analytics agent with the app ID and exposes session hooks for the activity lifecycle.
 * The static logEvent method parses a string into a ParamCollection and logs its "event" value as
 * the event name, with the collection's map as the parameters.
 */
package com.lorsarix.flurry;

import android.app.Activity;

import com.flurry.android.FlurryAgent;
import com.lorsarix.extensions.ParamCollection;

public class Flurry {

	private static Activity app;
	private static Flurry me;
	
	private static String appID;
	
	public Flurry(Activity app, String appID) {
		
		Flurry.me = this;
		
		Flurry.app = app;
		Flurry.appID = appID;
		
		FlurryAgent.init(Flurry.app, Flurry.appID);
	}
	
	public void onStart() {	FlurryAgent.onStartSession(Flurry.app, Flurry.appID); }
	public void onStop() { FlurryAgent.onEndSession(Flurry.app); }

	public static void logEvent(String data) {
		
		// Events are dropped before construction and when the string is empty.
		if (me == null ||
			data.isEmpty()) {
		    return;
		}

		ParamCollection params = new ParamCollection();
		params.fromString(data);
		
		FlurryAgent.logEvent(params.value("event"), params.Map());
	}
}
