/*
 * Covers engagement only; init and the collect URL are just logged. Before startSDK or after
 * stopSDK, requestEngagement throws NotStartedException. Otherwise it POSTs decisionPoint,
 * parameters and userID as JSON to engageUrl/environmentKey on a new thread. Then, on the main
 * looper, it calls done with the body, or failed when posting throws or the status is 300 or more.
 */
package com.deltadna.android.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.deltadna.android.sdk.helpers.NotStartedException;
import com.deltadna.android.sdk.net.DDNANetReq;
import com.deltadna.android.sdk.net.DDNANetReqCb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Replacement for the DeltaDNA SDK, which no registry serves at this API. Only engagement is here:
 * the decision point and its parameters go as JSON in an HTTP POST to the engage URL.
 */
public class DDNA {
	private static final String TAG = "DDNA";
	private static DDNA instance;

	private final Handler main = new Handler(Looper.getMainLooper());
	private final Settings settings = new Settings();
	private String environmentKey;
	private String engageUrl;
	private String userId;
	private boolean started;

	public static synchronized DDNA inst() {
		if (instance == null) {
			instance = new DDNA();
		}
		return instance;
	}

	public void init(Application application) {
		Log.d(TAG, "init " + application.getPackageName());
	}

	public Settings settings() {
		return settings;
	}

	public void startSDK(String environmentKey, String collectUrl, String engageUrl, String userId) {
		this.environmentKey = environmentKey;
		this.engageUrl = engageUrl;
		this.userId = userId;
		started = true;
		Log.d(TAG, "started, engage " + engageUrl + ", collect " + collectUrl);
	}

	public void stopSDK() throws NotStartedException {
		checkStarted();
		started = false;
	}

	/** Posts the request on a thread of its own; the callback runs on the main thread. */
	public void requestEngagement(String decisionPoint, JSONObject parameters, final DDNANetReqCb callback)
			throws NotStartedException {
		checkStarted();
		final String url = engageUrl + "/" + environmentKey;
		final JSONObject body = new JSONObject();
		try {
			body.put("decisionPoint", decisionPoint).put("parameters", parameters).put("userID", userId);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String response = post(url, body.toString());
				if (settings.debugMode) {
					Log.d(TAG, "engage " + body + " -> " + response);
				}
				main.post(new Runnable() {
					@Override
					public void run() {
						if (response == null) {
							callback.failed(new DDNANetReq(null));
						} else {
							callback.done(new DDNANetReq(response));
						}
					}
				});
			}
		}).start();
	}

	/** The response body, or null when the server can't be reached or answers with an error. */
	private static String post(String url, String body) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setDoOutput(true);
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.getBytes("UTF-8"));
			}
			if (connection.getResponseCode() >= 300) {
				return null;
			}
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0; ) {
					data.write(buffer, 0, n);
				}
			}
			return data.toString("UTF-8");
		} catch (IOException e) {
			Log.w(TAG, "engage request to " + url + " failed", e);
			return null;
		}
	}

	private void checkStarted() throws NotStartedException {
		if (!started) {
			throw new NotStartedException();
		}
	}

	public static class Settings {
		private boolean debugMode;

		public void setDebugMode(boolean debugMode) {
			this.debugMode = debugMode;
		}
	}
}
