/*
 * Wraps the analytics SDK singleton so native code can request engagement decisions. The
 * constructor initialises and starts the SDK with the given app ID and hosts, and stores the
 * activity and itself in static fields. requestEngaged is static and sends a request with fixed
 * flags, but only after an instance exists. The nested callback forwards each entry of the
 * response's "parameters" object to the native method as a string pair. onDestroy stops the SDK.
 */
package com.lorsarix.extensions;

import android.app.Activity;
import android.util.Log;

import com.deltadna.android.sdk.DDNA;
import com.deltadna.android.sdk.helpers.NotStartedException;
import com.deltadna.android.sdk.net.DDNANetReq;
import com.deltadna.android.sdk.net.DDNANetReqCb;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeltaDNA {
	
	public static Activity app;
	
	/**
	 * Set only by the constructor, and tested by requestEngaged to tell whether the SDK has been
	 * started.
	 */
	private static DeltaDNA me;
	
	private static String appID;
	private static String collectHost;
	private static String engageHost;
	
	public DeltaDNA(Activity app, String appID, String collectHost, String engageHost) {
		
		DeltaDNA.app = app;
		DeltaDNA.me = this;
		
		// Create an instance of DDNA (Singleton)
		DDNA.inst().init(DeltaDNA.app.getApplication());			
		// Debug mode is switched on unconditionally, after init and before startSDK.
		DDNA.inst().settings().setDebugMode(true);
		
		// Start the instance
		DeltaDNA.appID = appID;
		DeltaDNA.collectHost = collectHost;
		DeltaDNA.engageHost = engageHost;
		
	    DDNA.inst().startSDK(DeltaDNA.appID, DeltaDNA.collectHost, DeltaDNA.engageHost, null);
	}
	
	public void onDestroy() {
		try {
			DDNA.inst().stopSDK();
		} catch (NotStartedException e) {
			// Stopping an SDK that never started throws, and the exception is only logged.
			e.printStackTrace();
		}
	}
	
	public static void requestEngaged(String decisionPoint) {

		// Without a constructed instance, no request is sent and the native side gets no answer.
		if (me == null) {
			return;
		}
		
		JSONObject eventParams = new JSONObject();

		try
		{
			// Ad partner parameters sent with the engagement request
			eventParams.put ("use_Supersonic", true);
			eventParams.put ("use_Ogury", true);        				
		} catch (JSONException e) {
			// If a put fails, the request still goes out with whichever flags were already set.
			e.printStackTrace();
		}

		try {
			DDNA.inst().requestEngagement(decisionPoint, eventParams, new EngageCb());
		} catch (NotStartedException e) {
			e.printStackTrace();
		}
	}
	
	private static class EngageCb implements DDNANetReqCb
	{
		EngageCb()
		{
		}

		@Override
		public void done(DDNANetReq request) 
		{
			Log.d("DeltaDNA", "Using live engagement (app cb)");
			
			// An empty response forwards nothing.
			if(request == null || request.responseData() == null)
			{
				return;
			}
			
			String response = request.responseData().toString();
			JSONObject parameters = null;
			// 	Pass all the parameters received onwards to Cocos2dx
			try {				
				// A missing "parameters" object or a malformed body ends up in the catch below,
				// but keys forwarded before the failure stay forwarded.
				parameters = (new JSONObject(response)).getJSONObject("parameters"); 			
				for(Iterator<?> keys = parameters.keys(); keys.hasNext();)
				{
					// getString turns non-string values into text, so {"parameters":{"level":3}}
					// becomes nativeEngageAnswer("level", "3").
					String key = (String)keys.next();
					
					//  Pass all SDK parameters to C++
					DeltaDNA.nativeEngageAnswer (key, parameters.getString(key));
				}	
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void failed(DDNANetReq request) {
			// Failures and progress are only logged, and native code is not called for them.
			Log.d("DeltaDNA", "failed");
		}

		@Override
		public void progress(DDNANetReq request) {
			Log.d("DeltaDNA", "progress");
		}
	}
	
	public static native void nativeEngageAnswer(String key, String value);
}
