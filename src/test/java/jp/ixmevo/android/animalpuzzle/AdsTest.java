/*
 * Drives each of the six screens through start and pause and checks Robolectric's captured log. Ad
 * loaders must start on resume and stop on pause, each screen must report itself to the tracker,
 * and only the result screen adds a second icon strip, placed directly above the banner slot. The
 * log helper reduces a tag's lines to their first words, so a whole sequence compares as one
 * string.
 */
package jp.ixmevo.android.animalpuzzle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.renlerio.android.hozukipuzzle.R;

import jp.ixmevo.android.animalpuzzle.basecode.ManualActivity;
import jp.ixmevo.android.animalpuzzle.basecode.RankingActivity;
import jp.ixmevo.android.animalpuzzle.basecode.ResultActivity;
import jp.ixmevo.android.animalpuzzle.basecode.SplashActivity;
import jp.ixmevo.android.animalpuzzle.basecode.TopActivity;
import jp.ixmevo.android.animalpuzzle.basecode.view.IconAdsForResult;
import jp.ixmevo.android.animalpuzzle.basecode.view.NormalAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/** Each screen's ad strips and banner slot load on resume and stop on pause; starts and taps are tracked. */
	@Test
	public void adsAndTracking() throws Exception {
		// The two arrays are parallel: index i pairs a screen class with the name it reports as
		// "view <name>", and index 5 is ResultActivity.
		Class<?>[] screens = { SplashActivity.class, TopActivity.class, animalpuzzle.class,
				RankingActivity.class, ManualActivity.class, ResultActivity.class };
		String[] names = { "Splash", "Top", "Game", "Ranking", "Manual", "Result" };
		for (int i = 0; i < screens.length; i++) {
			ShadowLog.clear();
			Activity screen = Screens.start(screens[i].asSubclass(Activity.class));
			// The result screen loads two icon strips, so IconLoader logs "start" twice there; for
			// i = 5 the expected string is "start start | start ".
			String loads = i == 5 ? "start start " : "start ";
			assertEquals(loads + "| start ", log("IconLoader") + "| " + log("BannerAdView"));
			assertEquals("view " + names[i], ShadowLog.getLogsForTag("EasyTracker").get(0).msg);
			ViewGroup parent = screen.findViewById(R.id.parent);
			NormalAds slot = Screens.child(parent, NormalAds.class);
			IconAdsForResult extra = Screens.child(parent, IconAdsForResult.class);
			assertEquals(i == 5, extra != null);
			if (extra != null) {
				// Two checks in one string: the extra strip's bottom meets the slot's top, and the
				// slot's bottom equals the parent's height, so the slot sits at the bottom.
				assertEquals(slot.getTop() + " " + parent.getHeight(), extra.getBottom() + " " + slot.getBottom());
			}
			if (i == 1) {
				// View id 800 on the top screen is the play button; its tap event is the tracker's
				// second line, after the view line.
				Screens.tap(screen.findViewById(800));
				assertEquals("event Top Top_Play_Button null null", ShadowLog.getLogsForTag("EasyTracker").get(1).msg);
			}
			// Clearing the log leaves only the lines written during pause, which must be the start
			// pattern with each start replaced by stop.
			ShadowLog.clear();
			ShadowInstrumentation.getInstrumentation().callActivityOnPause(screen);
			assertEquals(loads.replace("start", "stop") + "| stop ", log("IconLoader") + "| " + log("BannerAdView"));
		}
	}

	/** The first word of each line the tag logged. */
	static String log(String tag) {
		String words = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Keeps only the first word of each message and a space after it, so "start foo" adds
			// "start ".
			words += item.msg.split(" ")[0] + " ";
		}
		return words;
	}
}
