/*
 * Robolectric tests of the launch screen's timing. The first test checks that the launched
 * activity is the splash with its background, that Back leaves it running, and that it starts the
 * top screen at exactly 5000 ms of main-looper time. The second test checks that no timer fires
 * while the splash is paused and stopped, and that the top screen opens 5 s after a restart. The
 * looper is advanced by hand, so every delay is simulated time, not wall time.
 */
package jp.ixmevo.android.animalpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.renlerio.android.hozukipuzzle.R;

import java.util.concurrent.TimeUnit;

import jp.ixmevo.android.animalpuzzle.basecode.SplashActivity;
import jp.ixmevo.android.animalpuzzle.basecode.TopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	/** The launcher shows the splash background, ignores Back and opens the top screen after 5 s. */
	@Test
	public void splashOpensTopAfterFiveSeconds() throws Exception {
		Activity splash = Screens.launch();
		assertEquals(SplashActivity.class, splash.getClass());
		Screens.assertBackground(splash, R.drawable.splash_bg);
		Screens.key(splash, KeyEvent.KEYCODE_BACK);
		assertFalse(splash.isFinishing());
		// 4900 plus 100 brackets the 5000 ms delay: an early start fails the null check, and a
		// late one fails the next assertion.
		ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertEquals(TopActivity.class.getName(), Screens.opened(splash));
	}

	/** Left with Home, the splash opens nothing; back on it, it opens the top screen 5 s later. */
	@Test
	public void leftSplashWaits() throws Exception {
		Activity splash = Screens.launch();
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(splash);
		ShadowInstrumentation.getInstrumentation().callActivityOnStop(splash);
		// Ten seconds is twice the delay, so a timer left running across the stop would already
		// have fired.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertNull(shadowOf(splash).getNextStartedActivity());
		ShadowInstrumentation.getInstrumentation().callActivityOnRestart(splash);
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertEquals(TopActivity.class.getName(), Screens.opened(splash));
	}
}
