/*
 * Keeps one app-wide SoundManager for all screens. onCreate reads the saved "sound" preference
 * into Config.isSoundEnable and builds the manager from it. The getter builds a new one from that
 * flag if the field has been cleared.
 */
package jp.ixmevo.android.animalpuzzle;

import android.app.Application;

import jp.ixmevo.android.animalpuzzle.basecode.common.Common;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;
import jp.ixmevo.android.animalpuzzle.basecode.common.SoundManager;

public class AnimalpuzzleApp extends Application {

	private SoundManager mSoundManager;

	@Override
	public void onCreate() {
		super.onCreate();
		// The preference has to be read before the manager is built, because the constructor takes
		// the flag.
		Config.isSoundEnable = Common.GetPreferByBoolean(this, "sound");
		mSoundManager = new SoundManager(getApplicationContext(), Config.isSoundEnable);
	}

	public SoundManager getSoundManager() {
		// Rebuilds from the current Config.isSoundEnable if setSoundManager(null) was called.
		if (mSoundManager == null) {
			mSoundManager = new SoundManager(getApplicationContext(), Config.isSoundEnable);
		}
		return mSoundManager;
	}

	public void setSoundManager(SoundManager mSoundManager) {
		this.mSoundManager = mSoundManager;
	}
}
