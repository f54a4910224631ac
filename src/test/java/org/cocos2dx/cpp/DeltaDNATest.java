/*
 * Checks engagement end to end over HTTP. An EngageServer listens on the engage URL from the
 * resources and answers from a one-entry table. Each parameter it returns for the decision point
 * reaches native code as one nativeEngageAnswer call. An unknown decision point, or no server at
 * all, sends none.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.deltadna.engage.EngageServer;
import com.lorsarix.extensions.DeltaDNA;
import com.stereo7games.syndicate3.R;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeltaDNATest {

	/** Asks the engage stand-in, which knows one decision point, and returns what reached native code after the start. */
	private static List<String> engage(String decisionPoint) throws Exception {
		AppActivity activity = GameHost.launch().get();
		EngageServer server = new EngageServer(activity.getString(R.string.deltadna_engage_url),
				Map.of("level_start", new TreeMap<String, String>(Map.of("difficulty", "hard", "bonus", "2"))));
		try {
			DeltaDNA.requestEngaged(decisionPoint);
			GameHost.awaitLog("DeltaDNA", "Using live engagement (app cb)");
		} finally {
			server.stop();
		}
		assertTrue(GameHost.messages("DeltaDNA").contains("Using live engagement (app cb)"));
		List<String> calls = GameHost.nativeCalls();
		return calls.subList(2, calls.size());
	}

	@Test
	public void knownDecisionPointAnswersEachParameter() throws Exception {
		assertEquals(Arrays.asList("nativeEngageAnswer(bonus, 2)", "nativeEngageAnswer(difficulty, hard)"),
				engage("level_start"));
	}

	@Test
	public void unknownDecisionPointAnswersNothing() throws Exception {
		assertTrue(engage("shop_open").isEmpty());
	}

	@Test
	public void serverDownAnswersNothing() throws Exception {
		GameHost.launch();

		DeltaDNA.requestEngaged("level_start");
		// No server listens, so the request fails, only the failure is logged, and the count stays
		// at launch's two.
		GameHost.awaitLog("DeltaDNA", "failed");

		assertTrue(GameHost.messages("DeltaDNA").contains("failed"));
		assertEquals(2, GameHost.nativeCalls().size());
	}
}
