/*
 * Checks that Flurry events are logged inside the session that start and stop bound, and how
 * ParamCollection parses its key:value string.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;

import com.lorsarix.extensions.ParamCollection;
import com.lorsarix.flurry.Flurry;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FlurryTest {

	@Test
	public void eventsAreRecordedInTheSession() throws Exception {
		ActivityController<AppActivity> game = GameHost.launch();

		Flurry.logEvent("event:level_up,level:3,mode:hard");
		// An empty string logs no event, as the expected list shows.
		Flurry.logEvent("");
		game.pause().stop();

		assertEquals(Arrays.asList("init flurry-api-key", "session start flurry-api-key",
				"event level_up {event=level_up, level=3, mode=hard}", "session end flurry-api-key"),
				GameHost.messages("FlurryAgent"));
	}

	@Test
	public void paramCollectionRules() {
		ParamCollection params = new ParamCollection();
		// Each value runs from the first colon of its pair, so time gets 12:30; a missing key
		// gives an empty string.
		params.fromString("event:buy,id:gold,time:12:30");

		assertEquals("buy", params.value("event"));
		assertEquals("12:30", params.value("time"));
		assertEquals("", params.value("price"));
		assertEquals(3, params.Map().size());
	}
}
