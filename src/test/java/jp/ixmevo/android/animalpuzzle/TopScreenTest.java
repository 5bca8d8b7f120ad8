/*
 * Robolectric tests of the top screen: its background and visible views, the screens that Start
 * and Ranking open, and the Exit? dialog raised by Back. They also check that a button acts only
 * on a touch that goes down and comes up inside it. Screens helpers start activities and send
 * taps, touches and keys, and Screens.players is read to see the effect played.
 */
package jp.ixmevo.android.animalpuzzle;

import static jp.ixmevo.android.animalpuzzle.Screens.opened;
import static jp.ixmevo.android.animalpuzzle.Screens.tap;
import static jp.ixmevo.android.animalpuzzle.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.renlerio.android.hozukipuzzle.R;

import jp.ixmevo.android.animalpuzzle.basecode.RankingActivity;
import jp.ixmevo.android.animalpuzzle.basecode.TopActivity;
import jp.ixmevo.android.animalpuzzle.basecode.view.CommonToolBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TopScreenTest {

	/** Background, buttons, bar; Start and Ranking open their screens with the effect; Back asks Exit?. */
	@Test
	public void topScreen() throws Exception {
		TopActivity top = Screens.start(TopActivity.class);
		Screens.assertBackground(top, R.drawable.top_bg);
		assertTrue(top.findViewById(804).isShown());
		View bar = top.findViewById(2);
		assertTrue(bar.getParent() instanceof CommonToolBar && bar.isShown());
		// n is taken before the tap so that players from earlier screens do not count; Start must
		// add exactly one, and it must be playing.
		int n = Screens.players.size();
		tap(top.findViewById(800));
		assertEquals(animalpuzzle.class.getName(), opened(top));
		assertEquals(n + 1, Screens.players.size());
		assertTrue(Screens.lastPlayer().isPlaying());
		tap(top.findViewById(801));
		assertEquals(RankingActivity.class.getName(), opened(top));
		Screens.key(top, KeyEvent.KEYCODE_BACK);
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit?", shadowOf(exit).getTitle());
		// Negative must dismiss the dialog and keep the top screen alive. The second Back raises a
		// new dialog, hence the fresh getLatestAlertDialog.
		click(exit, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(exit.isShowing() || top.isFinishing());
		Screens.key(top, KeyEvent.KEYCODE_BACK);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(top.isFinishing());
	}

	/**
	 * Clicks the button and then idles the main looper, so any work the click posted has run
	 * before the caller asserts.
	 */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		Screens.idle();
	}

	/** ButtonView2Status: a touch that slides off, starts outside or on the right edge does nothing; down and up inside acts. */
	@Test
	public void buttonNeedsDownAndUpInside() throws Exception {
		TopActivity top = Screens.start(TopActivity.class);
		View start = top.findViewById(800);
		float w = start.getWidth(), h = start.getHeight();
		// Each sequence here must do nothing. Down in the centre, then move and up 10 px past the
		// right edge, slides off. Down at x = w, exactly on the right edge, counts as outside.
		// Down at (-5, -5) starts outside, so the up in the centre has no inside down to pair
		// with.
		touch(start, MotionEvent.ACTION_DOWN, w / 2, h / 2);
		touch(start, MotionEvent.ACTION_MOVE, w + 10, h / 2);
		touch(start, MotionEvent.ACTION_UP, w + 10, h / 2);
		touch(start, MotionEvent.ACTION_DOWN, w, h / 2);
		touch(start, MotionEvent.ACTION_DOWN, -5, -5);
		touch(start, MotionEvent.ACTION_UP, w / 2, h / 2);
		assertNull(shadowOf(top).getNextStartedActivity());
		// A full tap now opens the game screen, so the earlier null came from the touch rules and
		// not from a dead button.
		tap(start);
		assertEquals(animalpuzzle.class.getName(), opened(top));
	}
}
