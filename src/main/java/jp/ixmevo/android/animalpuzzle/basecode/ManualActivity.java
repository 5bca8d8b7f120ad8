/*
 * Shows the manual screen as a BaseActivity. Its screen name selects the manual background and
 * ads. It then adds a touch listener to the parent layout that closes the screen with a slide
 * animation when the finger lifts.
 */
package jp.ixmevo.android.animalpuzzle.basecode;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.renlerio.android.hozukipuzzle.R;

import jp.ixmevo.android.animalpuzzle.basecode.common.Config;

public class ManualActivity extends BaseActivity {

	@Override
	protected void initScreenName() {
		SCREEN_NAME = Config.MANUAL_SCREEN;
	}

	@Override
	protected void initResource() {
		// The base call sets the background first. The parent layout was already found by
		// initBaseResource, which BaseActivity.onCreate runs before this method.
		super.initResource();
		viewTouch();
	}

	/**
	 * close the manual screen when the user touches it
	 */
	private void viewTouch() {
		parent.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only ACTION_UP closes the screen. Other actions fall through and do nothing.
				switch (event.getAction()) {
				// only for touch up
				case MotionEvent.ACTION_UP:
					overridePendingTransition(R.anim.slide_in_left,
							R.anim.slide_out_right);
					finish();
					break;

				}
				// Returning true claims ACTION_DOWN, so the later ACTION_UP of the same gesture is
				// also delivered here.
				return true;
			}
		});
	}
}
