package jp.ixmevo.android.animalpuzzle.basecode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.renlerio.android.hozukipuzzle.R;

import jp.ixmevo.android.animalpuzzle.AnimalpuzzleApp;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;
import jp.ixmevo.android.animalpuzzle.basecode.common.SoundManager;

/**
 * Sound button:
 * - shows onImage while sound is on and offImage while it is off, pressed or not
 * - a touch lifted on it turns sound off or on (Config.isSoundEnable, the "sound" preference that
 *   AnimalpuzzleApp reads at start, the app's SoundManager), then runs its callback
 * 
 */
public class SoundButtonView extends ButtonView2Status
{
	/**
	 * Button's image while sound is on
	 */
	private Bitmap onImage;
	/**
	 * Button's image while sound is off
	 */
	private Bitmap offImage;

	public SoundButtonView(Context context, float x, float y, float height, float width, Bitmap onImage,
			Bitmap offImage)
	{
		super(context, x, y, height, width, onImage, offImage);
		this.onImage = onImage;
		this.offImage = offImage;
		showSoundState();
	}

	@Override
	protected void onLifted(View v, MotionEvent event)
	{
		Config.isSoundEnable = !Config.isSoundEnable;
		PreferenceManager.getDefaultSharedPreferences(mContext).edit()
				.putBoolean("sound", Config.isSoundEnable).apply();
		getSoundManager().setSoundEnable(Config.isSoundEnable);
		showSoundState();
		super.onLifted(v, event);
	}

	/**
	 * play the top screen's background music
	 */
	public void onResume()
	{
		getSoundManager().playBackground(R.raw.bg_demo);
	}

	/**
	 * stop the background music
	 */
	public void onPause()
	{
		getSoundManager().onPause();
	}

	/**
	 * take the music stream's volume (after a volume key)
	 */
	public void updateVolume()
	{
		getSoundManager().updateVolume();
	}

	/**
	 * set the image of the current sound state, in normal and touch state alike
	 */
	private void showSoundState()
	{
		image = Config.isSoundEnable ? onImage : offImage;
		imageTouched = image;
		invalidate();
	}

	private SoundManager getSoundManager()
	{
		return ((AnimalpuzzleApp)mContext.getApplicationContext()).getSoundManager();
	}
}
