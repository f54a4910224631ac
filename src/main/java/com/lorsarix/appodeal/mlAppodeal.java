/*
 * Connects the Appodeal ad SDK to native code. The constructor stores the activity and itself in
 * static fields, initializes the SDK with the chosen ad formats, and registers itself for
 * rewarded-video and interstitial callbacks. The static show methods do nothing until that
 * constructor has run, because they check the static instance, and they post their work to the UI
 * thread. SDK load, show and finish events are forwarded to the native methods on the UI thread.
 */
package com.lorsarix.appodeal;

import android.app.Activity;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.appodeal.ads.utils.Log;

public class mlAppodeal implements RewardedVideoCallbacks, InterstitialCallbacks {
	static String appId;
    private static Activity app;
    static mlAppodeal me;
    
    public mlAppodeal(Activity activity, String appKey, boolean initVideo, boolean initInterstitial) {
        app = activity;
        me = this;
        
        appId = appKey;

        // Bitmask of formats passed to initialize. If both flags are true it becomes
        // REWARDED_VIDEO | INTERSTITIAL; if neither is set it stays 0.
        int adFormats = 0;
        if (initVideo) {
            // rewarded video
            adFormats |= Appodeal.REWARDED_VIDEO;
        }
        if (initInterstitial) {
            // interstitial
            adFormats |= Appodeal.INTERSTITIAL;
        }
        Appodeal.setLogLevel(Log.LogLevel.verbose);
        Appodeal.initialize(app, appKey, adFormats);
        Appodeal.setRewardedVideoCallbacks(this);
        Appodeal.setInterstitialCallbacks(this);
    }
    
    public void onResume() {
        // The static instance is set only by the constructor, so this check also ensures the
        // stored activity is set. Runtime errors from the SDK are swallowed here.
        if (me != null) {
        	try {
        		Appodeal.onResume(app, 0);
        	} catch (RuntimeException e) {
        		// ignored
        	}
        }
    }
    
 
    /**
     * Unlike the show methods, these query the SDK directly and do not check that the constructor
     * has run.
     */
    public static boolean isInterstitialAvailabled() {
    	return Appodeal.isLoaded(Appodeal.INTERSTITIAL);
    }
    public static boolean isVideoAvailabled() {
        return Appodeal.isLoaded(Appodeal.REWARDED_VIDEO);
    }

    public static void showInterstitial() {
        if (me != null) {
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The load check runs when the UI thread executes the task, not when it is
                    // posted. If nothing is loaded, the call does nothing and native code is not
                    // told.
                    if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                        Appodeal.show(app, Appodeal.INTERSTITIAL);
                    }
                }
            });
        }
    }

    public static void playAd() {
        if (me != null) {
            app.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Because of short-circuiting, show is attempted only when a video is loaded.
                    // If loading or showing fails, native code gets nativeStartVideo(false) and
                    // then nativeNoOffersVideo, in that order.
                    if (!Appodeal.isLoaded(Appodeal.REWARDED_VIDEO) || !Appodeal.show(app, Appodeal.REWARDED_VIDEO)) {
                        nativeStartVideo(false);
                        nativeNoOffersVideo();
                    }
                }
            });
        }
    }

    public void setTesting(boolean isTest)
    {
    	Appodeal.setTesting(isTest);
    }
    
    public static native void nativeStartVideo(boolean isStart);
    public static native void nativeFinishedVideo(boolean isStart);
    public static native void nativeNoOffersVideo();
    public static native void nativeOnRewardedVideoLoaded(boolean isLoaded);
    public static native void nativeOnInterstitialLoaded(boolean isLoaded);
    

    @Override
    public void onRewardedVideoLoaded() {
    	app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeOnRewardedVideoLoaded(true);                          
            }
        });
    }

	@Override
	public void onRewardedVideoFailedToLoad() {
		app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeOnRewardedVideoLoaded(false);                
            }
        });
		
	}

	@Override
	public void onRewardedVideoShown() {
		app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeStartVideo(true);               
            }
        });
		
	}

	/**
	 * The reward amount and name are dropped; native code only learns that the video finished.
	 */
	@Override
	public void onRewardedVideoFinished(int amount, String name) {
		app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                nativeFinishedVideo(true);               
            }
        });
		
	}

	/**
	 * Closing is not forwarded, so native code never hears whether the video was watched to the
	 * end.
	 */
	@Override
	public void onRewardedVideoClosed(boolean finished) {
		
		
	}

	@Override
	public void onInterstitialLoaded(boolean isPrecache) {
		app.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	nativeOnInterstitialLoaded(true);                          
	        }
	    });		
	}

	@Override
	public void onInterstitialFailedToLoad() {
		app.runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	nativeOnInterstitialLoaded(false); 
	        }
	    });
		
	}

	/**
	 * Interstitial shown, clicked and closed events are not forwarded.
	 */
	@Override
	public void onInterstitialShown() {
	}

	@Override
	public void onInterstitialClicked() {
		
	}

	@Override
	public void onInterstitialClosed() {
		
	}
}
