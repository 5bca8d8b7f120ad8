/*
 * Robolectric tests of the toolbar on the top screen and of the manual screen. The first test taps
 * three toolbar views by id and reads the intent each one starts. The second feeds raw touch
 * events to the manual's root view and checks that only the lift closes it.
 */
package jp.ixmevo.android.animalpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.renlerio.android.hozukipuzzle.R;

import jp.ixmevo.android.animalpuzzle.basecode.ManualActivity;
import jp.ixmevo.android.animalpuzzle.basecode.TopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolBarTest {

	/**
	 * The share text as it appears URL-encoded in the intent data, so the comparisons below are on
	 * exact strings.
	 */
	private static final String TITLE = "Animal+Puzzle+-+line+up+the+animals%21";

	/** Tweet and LINE open their addresses with the share text, Manual opens the manual. */
	@Test
	public void toolBarButtons() throws Exception {
		TopActivity top = Screens.start(TopActivity.class);
		assertEquals("https://twitter.com/intent/tweet?text=" + TITLE, open(top, 1));
		assertEquals("http://line.naver.jp/R/msg/text/?" + TITLE, open(top, 2));
		Screens.tap(top.findViewById(3));
		assertEquals(ManualActivity.class.getName(), Screens.opened(top));
	}

	/**
	 * Taps the view with this id and returns the data URI of the next started intent, which must
	 * carry ACTION_VIEW. If nothing was started, the intent is null and getAction throws.
	 */
	private static String open(Activity top, int id) {
		Screens.tap(top.findViewById(id));
		Intent intent = shadowOf(top).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	/** The manual shows its background and closes when a touch is lifted. */
	@Test
	public void manualClosesOnTouchUp() throws Exception {
		ManualActivity manual = Screens.start(ManualActivity.class);
		Screens.assertBackground(manual, R.drawable.manual_bg);
		View parent = manual.findViewById(R.id.parent);
		Screens.touch(parent, MotionEvent.ACTION_DOWN, 10, 10);
		// A down alone must not finish the manual; only ACTION_UP does.
		assertFalse(manual.isFinishing());
		Screens.touch(parent, MotionEvent.ACTION_UP, 10, 10);
		assertTrue(manual.isFinishing());
	}
}
