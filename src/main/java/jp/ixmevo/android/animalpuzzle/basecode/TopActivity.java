/*
 * Runs the top menu: initResource adds start, ranking and sound buttons plus the common tool bar,
 * and onCustomTouch plays a sound and routes each press by view id. Each resume, while online,
 * creates a special banner and sets mBannerStatus to 0. When the banner reports onSuccess, a Timer
 * waits 1 s and posts mBannerRunnable to the UI thread. That starts animationBanner, whose
 * onAnimationEnd moves mBannerStatus through stages 0, 1 and 2. onPause and onDismiss set the
 * status to -1 and remove the banner, and mIsPause stops the chain between stages. The back key
 * asks for confirmation before finishing.
 */
package jp.ixmevo.android.animalpuzzle.basecode;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renlerio.android.hozukipuzzle.R;

import java.util.Timer;
import java.util.TimerTask;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.ixmevo.android.animalpuzzle.AnimalpuzzleApp;
import jp.ixmevo.android.animalpuzzle.animalpuzzle;
import jp.ixmevo.android.animalpuzzle.basecode.common.Common;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;
import jp.ixmevo.android.animalpuzzle.basecode.common.CustomLog;
import jp.ixmevo.android.animalpuzzle.basecode.common.specialbanner.SpecialBannerAds;
import jp.ixmevo.android.animalpuzzle.basecode.view.ButtonView2Status;
import jp.ixmevo.android.animalpuzzle.basecode.view.CommonToolBar;
import jp.ixmevo.android.animalpuzzle.basecode.view.SoundButtonView;

/**
 * Class provide functions related to top screen.
 */
public class TopActivity extends BaseActivity implements ButtonView2Status.CustomButtonTouch,
		SpecialBannerAds.OnBannerDismissListener {

	/**
	 * Context for show alert dialog.
	 */
	final Context context = this;

	/**
	 * Common tool bar
	 */
	CommonToolBar mCommonBar;

	/**
	 * Allows all operations on the main thread.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
	}

	/**
	 * Set screen name.
	 */
	@Override
	protected void initScreenName() {
		SCREEN_NAME = Config.TOP_SCREEN;
	}

	/**
	 * Initalize temp resource
	 */
	@Override
	protected void initResource() {
		super.initResource();

		// Sound effect
		btnSound = new SoundButtonView(TopActivity.this, Config.BTN_TOP_SOUND_X,
				Config.BTN_TOP_SOUND_Y, Config.COMMON_TOOL_BAR_BTN_HEIGHT,
				Config.COMMON_TOOL_BAR_BTN_WIDTH, Config.BTN_COMMON_BAR_SOUND_ON,
				Config.BTN_COMMON_BAR_SOUND_OFF);

		ButtonView2Status btnStart = new ButtonView2Status(this, Config.BTN_TOP_START_X,
				Config.BTN_TOP_START_Y, Config.BTN_TOP_COMMON_HEIGHT, Config.BTN_TOP_COMMON_WIDTH,
				Config.BTN_TOP_START_UP, Config.BTN_TOP_START_DOWN);
		ButtonView2Status btnRanking = new ButtonView2Status(this, Config.BTN_TOP_RANKING_X,
				Config.BTN_TOP_RANKING_Y, Config.BTN_TOP_RANKING_HEIGHT, Config.BTN_TOP_RANKING_WIDTH,
				Config.BTN_TOP_RANKING_UP, Config.BTN_TOP_RANKING_DOWN);
		
		// add id for button
		btnStart.setId(800);
		btnRanking.setId(801);
		btnSound.setId(804);

		// handle click event
		btnStart.setTouchCallBack(this);
		btnRanking.setTouchCallBack(this);
		btnSound.setTouchCallBack(this);

		parent.addView(btnStart);
		parent.addView(btnRanking);
		parent.addView(btnSound);

		// Add common bar into screen
		mCommonBar = new CommonToolBar(this, Config.SCREEN_WIDTH, Config.COMMON_TOOL_BAR_HEIGHT,
				Config.COMMON_TOOL_BAR_Y, Config.COMMON_TOOL_BAR_X, SCREEN_NAME);
		parent.addView(mCommonBar);

		// Load ads
		initAid();

		// Load ads bead
		initBead();
	}

	/**
	 * The one current banner; initSpecialAds removes any earlier one before making a new one.
	 */
	private SpecialBannerAds banner;

	@Override
	public void onCustomTouch(View view, MotionEvent event) {
		int idBtn = view.getId();

		// The effect plays for every button before the id is checked.
		AnimalpuzzleApp app = (AnimalpuzzleApp) getApplication();
		app.getSoundManager().playEffect(R.raw.effect_demo);

		switch (idBtn) {
		case 800:
			Common.trackEvent(this, Config.TOP_SCREEN, Config.GA_TOP_PLAY_BTN);
			changeActivity(animalpuzzle.class);
			break;
		case 801:
			Common.trackEvent(this, Config.TOP_SCREEN, Config.GA_TOP_RANKIN_BTN);
			changeActivity(RankingActivity.class);
			break;
		case 802:
			Common.trackEvent(this, Config.TOP_SCREEN, Config.GA_ADS_GAME_FEAT);
			GameFeatAppController.show(this);
			break;
		case 803:
			Common.trackEvent(this, Config.TOP_SCREEN, Config.GA_TOP_VFA_BTN);
			changeActivity(WebviewActivity.class);
			break;
		}
	}

	/**
	 * Init beads configuarion.
	 */
	private void initBead() {

	}

	/**
	 * Init aid configuarion
	 */
	private void initAid() {

	}

	/**
	 * -1 means no active banner. 0 means created and waiting for the first slide, 1 and 2 are the
	 * later slide stages, and 3 means finished. initSpecialAds sets it, onAnimationEnd increments
	 * it, and onPause and onDismiss reset it.
	 */
	private int mBannerStatus = -1;

	/**
	 * Any earlier banner is cleared and removed from parent before being replaced, so only one is
	 * referenced. The new one is added last, so it and its cross lie above the ads.
	 */
	private void initSpecialAds(String url) {
		if (banner != null) {
			banner.clearAnimation();
			banner.removeAllViews();
			parent.removeView(banner);
		}
		banner = new SpecialBannerAds(this, this, url);

		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		param.setMargins(0, 0, 0, 0);
		banner.setLayoutParams(param);
		// Stays false until mBannerRunnable sets it true just before the first slide.
		banner.setInvisibleCrossImg(false);
		parent.addView(banner);
		mBannerStatus = 0;
	}

	private SoundButtonView btnSound;

	/**
	 * Holder event onPause.
	 */
	@Override
	public void onPause() {
		super.onPause();
		btnSound.onPause();
		// Set so that an animation ending after the pause does not start the next stage.
		mIsPause = true;
		// Runs only when online and a banner is active; setting -1 makes any later animationBanner
		// call return without animating.
		if (cd.isConnectingToInternet() && mBannerStatus >= 0) {
			mBannerStatus = -1;
			parent.removeView(banner);
			banner.clearAnimation();
			banner.stopLoading();
		}
		mCommonBar.onPause();
	}

	/**
	 * Handler event onResume
	 */

	@Override
	protected void onResume() {
		super.onResume();
		btnSound.onResume();
		mIsPause = false;
		cd.isConnectingToInternet();
		// Every resume asks for a new banner; when offline, showSpecialBanner creates none.
		showSpecialBanner("http://newgames.example/newgames/newgames.xml");
		mCommonBar.onResume();
	}

	/**
	 * Holder event back button
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		CustomLog.showLog("onKeyDown", "");
		// Volume keys update the sound button, then still fall through to the default handling
		// below.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			btnSound.updateVolume();
		}

		// Back opens a confirmation that cannot be cancelled by tapping outside: Yes finishes the
		// activity and No closes the dialog. Returning true stops the default back action.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

			alertDialogBuilder.setTitle("Exit?");

			alertDialogBuilder.setMessage("Are you sure exit?").setCancelable(false)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							TopActivity.this.finish();
						}
					}).setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Shows an animated button on the top screen.
	 */

	private void showAniButton() {
		final AnimationDrawable ani = Common.createAnimationDrawableSet(this, 1, 3, "top_anim_",
				100);
		ImageView imgAni = new ImageView(this);
		imgAni.setBackgroundDrawable(ani);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int) (183 * Config.ratioX), (int) (88 * Config.ratioY));
		lp.setMargins((int) (280 * Config.ratioX), (int) (345 * Config.ratioY), 0, 0);
		imgAni.setLayoutParams(lp);
		parent.addView(imgAni);

		imgAni.post(new Runnable() {
			public void run() {
				ani.start();
			}
		});
	}

	/**
	 * Holder event onDestroy when exit app.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * One stage of the banner slide. At stage 0 it moves from -heightOfBanner down to a third of
	 * SCREEN_HEIGHT. At stage 1 it moves back to 0 in half the time. At stage 2 it waits 5 s and
	 * then moves up by heightOfBanner. For example, 200 ms first, then 2000 / 2 = 1000 ms, then
	 * 2000 ms.
	 */
	private void animationBanner(ViewGroup container, int duration) {
		// Runs only after the banner has loaded and while the screen is not paused; otherwise the
		// banner is hidden with GONE.
		if (mLoadingBannerDone && !mIsPause) {
			// 90 design px scaled by ratioY.
			int heightOfBanner = (int) (90 * Config.ratioY);
			TranslateAnimation upToBot = null;

			if (mBannerStatus == 0) {
				// Example: SCREEN_HEIGHT 1920 and ratioY 1 move the banner from -90 to 640.
				upToBot = new TranslateAnimation(0, 0, -heightOfBanner, Config.SCREEN_HEIGHT / 3);
			} else if (mBannerStatus == 1) {
				upToBot = new TranslateAnimation(0, 0, Config.SCREEN_HEIGHT / 3, 0);
				duration = duration / 2;
			} else if (mBannerStatus == 2) {
				upToBot = new TranslateAnimation(0, 0, 0, -heightOfBanner);
				// The upward move waits 5000 ms before it begins, and that wait is on top of its
				// duration.
				upToBot.setStartOffset(5000);
			} else {
				return;
			}

			upToBot.setDuration(duration);
			// The view snaps back to its layout position after each stage; the listener's
			// visibility changes do the hiding.
			upToBot.setFillAfter(false);
			upToBot.setAnimationListener(new TranslateAnimation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
					Log.i("NguyenTT", "onAnimationStart");
					// Stage 0 runs with the banner invisible; stages 1 and 2 make it visible.
					if (mBannerStatus == 0) {
						banner.setVisibility(View.INVISIBLE);
					} else {
						banner.setVisibility(View.VISIBLE);
					}

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					Log.i("NguyenTT", "onAnimationEnd");
					if (!mIsPause) {
						// Advances only while not paused. After stage 2 the status becomes 3, the
						// banner is hidden and the chain stops; otherwise the next stage runs for
						// 2000 ms.
						mBannerStatus = mBannerStatus + 1;
						if (mBannerStatus > 2) {
							banner.setVisibility(View.INVISIBLE);
						} else {
							animationBanner(banner, 2000);
						}
					}
				}
			});
			container.startAnimation(upToBot);
		} else {
			banner.setVisibility(View.GONE);
		}
	}

	private void showSpecialBanner(String url) {
		// When offline, no banner is made and mBannerStatus is left unchanged.
		if (cd.isConnectingToInternet()) {
			banner_url = url;
			initSpecialAds(banner_url);
		}
	}

	String banner_url;
	/**
	 * Set by onSuccess and cleared by onError; animationBanner checks it before animating.
	 */
	private boolean mLoadingBannerDone = false;
	private boolean mIsPause = false;

	/**
	 * Posted to the UI thread from the Timer; it starts stage 0 with a 200 ms duration.
	 */
	Runnable mBannerRunnable = new Runnable() {
		@Override
		public void run() {
			banner.setInvisibleCrossImg(true);
			animationBanner(banner, 200);
		}
	};

	/**
	 * Created in onSuccess and cancelled in onDismiss.
	 */
	TimerTask task;

	@Override
	public void onDismiss() {
		// Cancelling stops a first slide that has not yet started from running after the dismiss.
		task.cancel();
		if (cd.isConnectingToInternet() && mBannerStatus >= 0) {
			mBannerStatus = -1;
			parent.removeView(banner);
			banner.clearAnimation();
			banner.stopLoading();
			banner.setVisibility(View.GONE);
		}
	}

	@Override
	public void onError(int code) {
		mLoadingBannerDone = false;

	}

	@Override
	public void onSuccess() {
		mLoadingBannerDone = true;
		// A TimerTask runs on the Timer's own thread, so views are only touched through
		// runOnUiThread.
		task = new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(mBannerRunnable);
			}
		};

		Timer timer = new Timer();
		// The first slide is scheduled 1000 ms after the banner reports success.
		timer.schedule(task, 1000);
		
	}
}
