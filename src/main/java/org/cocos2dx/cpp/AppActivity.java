/*
 * Loads the native game library, builds the ad, analytics, billing, engagement and notification
 * bridges in onCreate from resource keys, and passes lifecycle events on to them. Flurry sessions
 * follow start and stop, and the ad bridge hears of each resume. Billing gets first claim on
 * activity results, and billing and DeltaDNA are told of destroy before the activity goes. Between
 * resume and pause it keeps a foreground flag in shared preferences, which decides whether a fired
 * notification shows.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorsarix.appodeal.mlAppodeal;
import com.lorsarix.extensions.DeltaDNA;
import com.lorsarix.extensions.InApps;
import com.lorsarix.extensions.NotificationsPlugin;
import com.lorsarix.flurry.Flurry;
import com.stereo7games.syndicate3.R;

/**
 * The game's activity: loads the native game and creates the bridges that its C++ code calls.
 */
public class AppActivity extends Activity {

	static {
		// This runs once, when the class is first loaded, so the library is in place before any
		// native method can be called.
		System.loadLibrary("cocos2dcpp");
	}

	mlAppodeal appodeal;
	DeltaDNA deltaDNA;
	InApps inApps;
	Flurry flurry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		appodeal = new mlAppodeal(this, getString(R.string.appodeal_app_key), true, true);
		appodeal.setTesting(getResources().getBoolean(R.bool.appodeal_testing));
		deltaDNA = new DeltaDNA(this, getString(R.string.deltadna_environment_key),
				getString(R.string.deltadna_collect_url), getString(R.string.deltadna_engage_url));
		inApps = new InApps(this, getString(R.string.billing_license_key));
		flurry = new Flurry(this, getString(R.string.flurry_api_key));
		new NotificationsPlugin(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		flurry.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		appodeal.onResume();
		setInForeground(true);
	}

	@Override
	protected void onPause() {
		setInForeground(false);
		super.onPause();
	}

	@Override
	protected void onStop() {
		flurry.onStop();
		super.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// True means the billing bridge handled the result; only the results it leaves go on to
		// the default handling.
		if (!inApps.onActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		inApps.onDestroy();
		deltaDNA.onDestroy();
		super.onDestroy();
	}

	/** The flag that NotificationsPlugin reads: notifications show only while it is false. */
	private void setInForeground(boolean inForeground) {
		getSharedPreferences("com.stereo7games.syndicate3", MODE_PRIVATE).edit()
				.putBoolean(getString(R.string.app_in_foreground), inForeground).apply();
	}
}
