/*
 * Feeds the game activity JSON messages as the native side would, keyed by "key". Keys 3 and 1
 * draw the language and sound replies, which are read from the AndroidNDKHelper log tag. Key 0
 * with a Result opens the result screen after a delay, and key 2 opens the top screen.
 */
package jp.ixmevo.android.animalpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import jp.ixmevo.android.animalpuzzle.basecode.ResultActivity;
import jp.ixmevo.android.animalpuzzle.basecode.TopActivity;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** The engine's messages are answered, and lead to the result and top screens. */
	@Test
	@org.robolectric.annotation.Config(qualifiers = "ja")
	public void game() throws Exception {
		animalpuzzle game = Screens.start(animalpuzzle.class);
		// Set after the start so the sound reply carries soundEnable 0 and soundVolume 5.
		Config.isSoundEnable = false;
		Config.soundVolume = 5;
		game.processDataFromNative(new JSONObject("{\"key\":\"3\"}"));
		game.processDataFromNative(new JSONObject("{\"key\":\"1\"}"));
		shadowOf(Looper.getMainLooper()).idle();
		List<String> sent = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AndroidNDKHelper")) {
			sent.add(item.msg);
		}
		assertEquals("[checkLanguageWithData {\"language\":1}, "
				+ "checkSoundWithData {\"soundEnable\":0,\"soundVolume\":5}]", sent.toString());

		// The result screen opens after a delay: the loop polls for up to five seconds, and the
		// elapsed time must be at least 900 ms.
		long t0 = System.currentTimeMillis();
		game.processDataFromNative(new JSONObject("{\"key\":\"0\",\"Result\":\"42\"}"));
		Intent result = null;
		for (int i = 0; i < 50 && result == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			result = shadowOf(game).getNextStartedActivity();
		}
		assertTrue(System.currentTimeMillis() - t0 >= 900);
		assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals(42, result.getIntExtra(ResultActivity.RESULT, 0));
		// The game screen finishes itself when it opens the result screen.
		assertTrue(game.isFinishing());

		game = Screens.start(animalpuzzle.class);
		game.processDataFromNative(new JSONObject("{\"key\":\"2\"}"));
		assertEquals(TopActivity.class.getName(),
				shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}
}
