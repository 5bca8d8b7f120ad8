package jp.ixmevo.android.animalpuzzle.basecode;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;

import jp.ixmevo.android.animalpuzzle.basecode.common.Config;

/**
 * Class provide functions related to splash action. Auto show splash after few second to
 * top screen.
 */
public class SplashActivity extends BaseActivity {

	private Context mContext;
	private CountDownTimer mTimer;

	/**
	 * Holder onCreate event.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		moveToTop();
	}

	/**
	 * Set screen name.
	 */
	@Override
	protected void initScreenName() {
		this.SCREEN_NAME = Config.SPLASH_SCREEN;
	}

	/**
	 * Auto show splash after few second for show animation before move to top
	 * screen.
	 * <p>
	 * time : after 5 second to show first screen.
	 * </p>
	 */
	private void moveToTop() {
		// Interval and total are both 5000 ms, so onTick does nothing. onFinish opens the top
		// screen once. Leaving the splash cancels the timer; coming back starts it again.
		mTimer = new CountDownTimer(5000, 5000) {
			@Override
			public void onTick(long millisUntilFinished) {
			}

			@Override
			public void onFinish() {
				changeActivity(TopActivity.class);
			}
		};
		mTimer.start();
	}

	@Override
	protected void onStop() {
		mTimer.cancel();
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mTimer.start();
	}

	/**
	 * handler event onKeyDown when press back button or device.
	 * @return - boolean true : handled, false : not used. 
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back is consumed on both key down and key up, so the splash cannot be left before the
		// timer fires.
		case KeyEvent.KEYCODE_BACK:
			System.out.println("onKeyDown");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Handler event onKeyUp when press back button or device.
	 * @return - boolean true : handled, false : not used.
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			System.out.println("onKeyUp");
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * Hander event onDestroy when shutdown application.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

}
