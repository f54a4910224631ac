package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.deltadna.engage.EngageServer;
import com.lorsarix.extensions.DeltaDNA;
import com.stereo7games.syndicate3.R;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeltaDNATest {

	private static EngageServer serve(AppActivity activity) throws Exception {
		return new EngageServer(activity.getString(R.string.deltadna_engage_url),
				Map.of("level_start", new TreeMap<String, String>(Map.of("difficulty", "hard", "bonus", "2"))));
	}

	@Test
	public void knownDecisionPointAnswersEachParameter() throws Exception {
		EngageServer server = serve(GameHost.launch().get());
		try {
			DeltaDNA.requestEngaged("level_start");
			GameHost.awaitLog("DeltaDNA", "Using live engagement (app cb)");
		} finally {
			server.stop();
		}

		assertEquals(Arrays.asList("nativeEngageAnswer(bonus, 2)", "nativeEngageAnswer(difficulty, hard)"),
				GameHost.nativeCalls().subList(2, 4));
	}

	@Test
	public void unknownDecisionPointAnswersNothing() throws Exception {
		EngageServer server = serve(GameHost.launch().get());
		try {
			DeltaDNA.requestEngaged("shop_open");
			GameHost.awaitLog("DeltaDNA", "Using live engagement (app cb)");
		} finally {
			server.stop();
		}

		assertTrue(GameHost.messages("DeltaDNA").contains("Using live engagement (app cb)"));
		assertEquals(2, GameHost.nativeCalls().size());
	}

	@Test
	public void serverDownAnswersNothing() throws Exception {
		GameHost.launch();

		DeltaDNA.requestEngaged("level_start");
		GameHost.awaitLog("DeltaDNA", "failed");

		assertTrue(GameHost.messages("DeltaDNA").contains("failed"));
		assertEquals(2, GameHost.nativeCalls().size());
	}
}
