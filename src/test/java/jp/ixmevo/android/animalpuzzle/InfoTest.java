/*
 * Checks the info screen after a launch: the content text, two links whose text is their URL and
 * whose taps each open ACTION_VIEW with it, and that a touch on the background finishes the
 * screen. A second test checks the URL the web-view screen loads.
 */
package jp.ixmevo.android.animalpuzzle;

import static jp.ixmevo.android.animalpuzzle.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renlerio.android.hozukipuzzle.R;

import jp.ixmevo.android.animalpuzzle.basecode.InfoActivity;
import jp.ixmevo.android.animalpuzzle.basecode.WebviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

	/** After the app's launch, Info shows the studio text and two links that open the browser; a touch elsewhere closes it. */
	@Test
	public void info() throws Exception {
		Screens.launch();
		Activity info = Screens.start(InfoActivity.class);
		assertTrue(text(info, R.id.infoContent_tv).startsWith("We will be No.1 Mobile Software company"));
		// Parallel arrays: link view i shows urls[i] and opens it.
		String[] urls = { "http://studio.example/", "http://www.studio-asia.example/" };
		int[] links = { R.id.url1, R.id.url2 };
		for (int i = 0; i < 2; i++) {
			assertEquals(urls[i], text(info, links[i]));
			Screens.tap(info.findViewById(links[i]));
			Intent open = shadowOf(info).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW + " " + urls[i], open.getAction() + " " + open.getDataString());
		}
		// Tapping the links leaves the screen open; only the later touch at (2, 2) on the parent
		// closes it.
		assertFalse(info.isFinishing());
		Screens.touch(info.findViewById(R.id.parent), MotionEvent.ACTION_DOWN, 2, 2);
		assertTrue(info.isFinishing());
	}

	/** WebviewActivity shows the studio's page. */
	@Test
	public void webPage() throws Exception {
		// The web view is the first child of the content frame, and its shadow records the last
		// URL loaded.
		ViewGroup content = Screens.start(WebviewActivity.class).findViewById(android.R.id.content);
		assertEquals("http://studio.example/", shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());
	}
}
