/*
 * Checks the top screen's sound button (id 804) and its background music. The button switches
 * sound off and on, and the "sound" preference keeps the choice for the app's next start. Music
 * volume is the stream volume over 15, and volume keys, pause and resume each change the music.
 * Button images are recognised from the rendered bitmap's shadow description, which contains the
 * drawn image's name.
 */
package jp.ixmevo.android.animalpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import jp.ixmevo.android.animalpuzzle.basecode.TopActivity;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

	/** The sound button switches sound, shows and keeps it for the next start; effects and music follow. */
	@Test
	public void soundButtonSwitchesAndKeepsSound() throws Exception {
		// The stream volume is set before the start so the music begins at 6.
		volume(6);
		TopActivity top = Screens.start(TopActivity.class);
		// The first player created on start is the looping background music.
		MediaPlayer music = Screens.players.get(0);
		assertTrue(music.isPlaying() && music.isLooping());
		View sound = top.findViewById(804);
		Screens.touch(sound, MotionEvent.ACTION_DOWN, 5, 5);
		// While pressed, the button still shows the on image, since SoundButtonView gives both
		// states the same image.
		assertTrue(drawn(sound).contains("sound_on"));
		Screens.touch(sound, MotionEvent.ACTION_UP, 5, 5);
		assertFalse(Config.isSoundEnable);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(top).getBoolean("sound", true));
		assertTrue(drawn(sound).contains("sound_off"));
		// Turning sound off mutes the music player rather than stopping it.
		assertEquals(0f, shadowOf(music).getLeftVolume(), 0);
		// With sound off, tapping 800 creates no new player.
		int n = Screens.players.size();
		Screens.tap(top.findViewById(800));
		assertEquals(n, Screens.players.size());
		Screens.tap(sound);
		assertTrue(Config.isSoundEnable && drawn(sound).contains("sound_on"));
		// Back on, the music returns to 6/15 of full volume.
		assertEquals(6 / 15f, shadowOf(music).getLeftVolume(), 0.001);
		assertTrue(Screens.lastPlayer().isPlaying());
		Screens.tap(sound);
		// Sets true in memory, then reruns the app's onCreate, which reads the stored false back.
		Config.isSoundEnable = true;
		RuntimeEnvironment.getApplication().onCreate();
		assertFalse(Config.isSoundEnable);
	}

	private static String drawn(View v) {
		// Renders the view to a bitmap so its shadow description records what was drawn.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return shadowOf(b).getDescription();
	}

	private static void volume(int volume) {
		((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
				.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
	}

	/** A volume key sets the volume the game is told; the music stops on pause and is silent on resume when off. */
	@Test
	public void musicFollowsVolumeKeysAndScreen() throws Exception {
		TopActivity top = Screens.start(TopActivity.class);
		MediaPlayer music = Screens.players.get(0);
		// The volume changes behind the app's back; the key press makes it read 3 into
		// Config.soundVolume and the music player.
		volume(3);
		Screens.key(top, KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(3f, Config.soundVolume, 0);
		assertEquals(3 / 15f, shadowOf(music).getLeftVolume(), 0.001);
		Screens.tap(top.findViewById(804));
		// The tap turned sound off: pause stops the music, and resume starts a player at volume 0.
		new Instrumentation().callActivityOnPause(top);
		assertFalse(music.isPlaying());
		new Instrumentation().callActivityOnResume(top);
		assertEquals(0f, shadowOf(Screens.lastPlayer()).getLeftVolume(), 0);
	}
}
