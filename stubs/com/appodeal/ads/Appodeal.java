package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Appodeal ad SDK, an ad service that can't be had here. It serves no real ads:
 * initialize loads one ad of each type in its mask and show plays a loaded one through the
 * callbacks, then loads the next. Ad types are bits: 3 interstitial, 128 rewarded video.
 */
public class Appodeal {
	private static final String TAG = "Appodeal";
	public static final int INTERSTITIAL = 3;
	public static final int REWARDED_VIDEO = 128;

	private static final Handler main = new Handler(Looper.getMainLooper());
	private static int loaded;
	private static RewardedVideoCallbacks videoCallbacks;
	private static InterstitialCallbacks interstitialCallbacks;

	public static void setLogLevel(com.appodeal.ads.utils.Log.LogLevel level) {
		Log.d(TAG, "setLogLevel " + level);
	}

	public static void initialize(Activity activity, String appKey, int adTypes) {
		Log.d(TAG, "initialize " + appKey + ", ad types " + adTypes);
		loaded = 0;
		load(adTypes);
	}

	public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
		videoCallbacks = callbacks;
	}

	public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
		interstitialCallbacks = callbacks;
	}

	public static void setTesting(boolean testing) {
		Log.d(TAG, "setTesting " + testing);
	}

	public static void onResume(Activity activity, int adTypes) {
		Log.d(TAG, "onResume " + adTypes);
	}

	public static boolean isLoaded(int adType) {
		return (loaded & adType) == adType;
	}

	/** Plays a loaded ad through the callbacks and loads the next; false when none is loaded. */
	public static boolean show(Activity activity, int adType) {
		Log.d(TAG, "show " + adType);
		if (!isLoaded(adType)) {
			return false;
		}
		loaded &= ~adType;
		if (adType == REWARDED_VIDEO && videoCallbacks != null) {
			videoCallbacks.onRewardedVideoShown();
			videoCallbacks.onRewardedVideoFinished(1, "reward");
			videoCallbacks.onRewardedVideoClosed(true);
		} else if (adType == INTERSTITIAL && interstitialCallbacks != null) {
			interstitialCallbacks.onInterstitialShown();
			interstitialCallbacks.onInterstitialClosed();
		}
		load(adType);
		return true;
	}

	/** Loads are reported on the main thread, after the caller has set its callbacks. */
	private static void load(final int adTypes) {
		main.post(new Runnable() {
			@Override
			public void run() {
				loaded |= adTypes;
				if ((adTypes & REWARDED_VIDEO) != 0 && videoCallbacks != null) {
					videoCallbacks.onRewardedVideoLoaded();
				}
				if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
					interstitialCallbacks.onInterstitialLoaded(false);
				}
			}
		});
	}
}
