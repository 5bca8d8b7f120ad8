package jp.ixmevo.android.animalpuzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlerio.android.hozukipuzzle.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.ixmevo.android.animalpuzzle.basecode.common.Config;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Test support: starts screens as the app does, gives the media player its sounds, keeps each
 * player that the app creates, and touches and reads the screens as a user would.
 */
public class Screens {

	/** The media players created since the last screen was started, oldest first. */
	public static final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

	/**
	 * The port on this machine that the app's HTTP goes to (through the proxy setting): by default
	 * one that nothing listens on, so no test leaves the machine.
	 */
	public static int webPort = 1;

	/** Launches the manifest's launcher activity. */
	public static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Starts the activity that an intent names, as Android would, with the sounds in place. */
	public static Activity start(Intent intent) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// A fresh install: the settings of an earlier test's screen are made anew.
		Config.ratioX = 0;
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + webPort);
		players.clear();
		for (int sound : new int[] { R.raw.effect_demo, R.raw.bg_demo }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ app.getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(100000, 0));
		}
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Starts an activity of the app by its class. */
	public static <T extends Activity> T start(Class<T> cls) throws Exception {
		return cls.cast(start(new Intent(RuntimeEnvironment.getApplication(), cls)));
	}

	/** Starts the screen that the given one opened last. */
	public static Activity next(Activity from) throws Exception {
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** The class name of the screen that the given one opened last. */
	public static String opened(Activity from) {
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	/** The media player created last. */
	public static MediaPlayer lastPlayer() {
		return players.get(players.size() - 1);
	}

	/** One touch event at a point of the view. */
	public static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** A touch put down and lifted in the middle of the view, and what it posted run. */
	public static void tap(View view) {
		touch(view, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
		touch(view, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
		idle();
	}

	/** A key pressed and released, and what it posted run. */
	public static void key(Activity activity, int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits, a few seconds at most, for what other threads hand to the main thread. */
	public static boolean until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		return condition.getAsBoolean();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** The first child of the group of that class, or null. */
	public static <T extends View> T child(ViewGroup group, Class<T> cls) {
		for (int i = 0; i < group.getChildCount(); i++) {
			if (cls.isInstance(group.getChildAt(i))) {
				return cls.cast(group.getChildAt(i));
			}
		}
		return null;
	}

	/** The screen's background is the drawable, scaled to the screen. */
	public static void assertBackground(Activity activity, int drawable) {
		View parent = activity.findViewById(R.id.parent);
		Bitmap bg = ((BitmapDrawable) parent.getBackground()).getBitmap();
		assertEquals(parent.getWidth(), bg.getWidth());
		assertEquals(BitmapFactory.decodeResource(activity.getResources(), drawable).getPixel(5, 5),
				bg.getPixel(5, 5));
	}
}
