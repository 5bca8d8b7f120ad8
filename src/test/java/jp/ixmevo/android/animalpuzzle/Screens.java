package jp.ixmevo.android.animalpuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renlerio.android.hozukipuzzle.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Test support: starts screens as the app does and gives the media player its sounds.
 */
public class Screens {

	/** Launches the manifest's launcher activity. */
	public static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Starts the activity that an intent names, as Android would, after giving the sounds. */
	public static Activity start(Intent intent) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		for (int sound : new int[] { R.raw.effect_demo, R.raw.bg_demo }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ app.getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(100, 0));
		}
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Starts the screen that the given one opened last. */
	public static Activity next(Activity from) throws Exception {
		return start(shadowOf(from).getNextStartedActivity());
	}
}
