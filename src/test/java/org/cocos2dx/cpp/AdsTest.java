/*
 * Checks the ad bridge that AppActivity creates. At launch both ad types load in test mode, and a
 * loaded video plays to its end. A missing video ends in no offers, and a shown interstitial is
 * replaced by the next one once the main looper runs. Failed loads reach native code as not
 * loaded. Native calls are read back from the log, and in these tests launch leaves the two load
 * reports first, so later calls start at index 2.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorsarix.appodeal.mlAppodeal;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void startLoadsBothAdTypesInTestMode() throws Exception {
		GameHost.launch();

		assertEquals(Arrays.asList("nativeOnRewardedVideoLoaded(true)", "nativeOnInterstitialLoaded(true)"),
				GameHost.nativeCalls());
		assertTrue(GameHost.messages("Appodeal").containsAll(Arrays.asList("setTesting true", "onResume 0")));
		assertTrue(mlAppodeal.isVideoAvailabled());
	}

	@Test
	public void loadedVideoStartsAndFinishes() throws Exception {
		GameHost.launch();

		mlAppodeal.playAd();

		List<String> calls = GameHost.nativeCalls();
		assertEquals(Arrays.asList("nativeStartVideo(true)", "nativeFinishedVideo(true)"), calls.subList(2, 4));
	}

	@Test
	public void noVideoGivesNoOffers() throws Exception {
		AppActivity activity = GameHost.launch().get();
		new mlAppodeal(activity, "appodeal-app-key", false, true);

		mlAppodeal.playAd();

		List<String> calls = GameHost.nativeCalls();
		assertEquals(Arrays.asList("nativeStartVideo(false)", "nativeNoOffersVideo()"), calls.subList(2, 4));
	}

	@Test
	public void interstitialIsShownAndTheNextLoaded() throws Exception {
		GameHost.launch();
		assertTrue(mlAppodeal.isInterstitialAvailabled());

		mlAppodeal.showInterstitial();
		assertFalse(mlAppodeal.isInterstitialAvailabled());
		// The next interstitial load is only posted to the main looper, so availability stays
		// false until this idle runs it.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("nativeOnInterstitialLoaded(true)", GameHost.nativeCalls().get(2));
	}

	@Test
	public void failedLoadsReachNativeAsNotLoaded() throws Exception {
		AppActivity activity = GameHost.launch().get();

		activity.appodeal.onRewardedVideoFailedToLoad();
		activity.appodeal.onInterstitialFailedToLoad();

		assertEquals(Arrays.asList("nativeOnRewardedVideoLoaded(false)", "nativeOnInterstitialLoaded(false)"),
				GameHost.nativeCalls().subList(2, 4));
	}
}
