package jp.ixmevo.android.animalpuzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import com.renlerio.android.hozukipuzzle.R;

import java.util.ArrayList;
import java.util.List;

import jp.ixmevo.android.animalpuzzle.basecode.common.Config;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Test support: starts screens as the app does, gives the media player its sounds and keeps each
 * player that the app creates.
 */
public class Screens {

	/** The media players created since the last screen was started, oldest first. */
	public static final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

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
		players.clear();
		for (int sound : new int[] { R.raw.effect_demo, R.raw.bg_demo }) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
					+ app.getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(100, 0));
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
}
