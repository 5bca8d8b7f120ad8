/*
 * Shows the end-of-game score screen. onCreate reads the score from the intent extra, then builds
 * a score frame and four buttons, then saves and shows the score. That order matters:
 * initComponents hands mPoint to the Twitter button, and calculatePoint writes into the text views
 * initComponents created. showScoreAndLevel stores the score in the top-five high-score file, then
 * picks a level text from the Config thresholds. Button presses come back through onCustomTouch,
 * which picks its branch from the view ids set in initComponents. When sign-in succeeds, mPoint is
 * sent to Google.
 */
package jp.ixmevo.android.animalpuzzle.basecode;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlerio.android.hozukipuzzle.R;

import java.util.Random;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;
import jp.ixmevo.android.animalpuzzle.animalpuzzle;
import jp.ixmevo.android.animalpuzzle.basecode.common.Common;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;
import jp.ixmevo.android.animalpuzzle.basecode.view.ButtonView2Status;
import jp.ixmevo.android.animalpuzzle.basecode.view.TwisterButtonView;

public class ResultActivity extends GameCenterActivity implements ButtonView2Status.CustomButtonTouch {
	/**
	 * Intent extra key read by getCount; the score is stored under it as an int.
	 */
	public static String RESULT = "result";
	/**
	 * Score shown on this screen; stays 0 when the intent has no RESULT extra. The Twitter button,
	 * the share message and the Google score submit all read it.
	 */
	private int mPoint;
	private TextView tvLevel;
	private TextView tvPointText;
	private LayoutInflater inflater = null;
	private View mScoreFrame;
	private Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created before anything can post delayShowAds to it; onPause removes that callback from
		// this same handler.
		mHandler = new Handler();
		// Must run before initComponents, because the Twitter button copies mPoint when it is
		// built.
		getCount();
		initComponents();
		calculatePoint();
		// From Froyo on, this lifts StrictMode limits on the main thread. It runs after setup, so the
		// high-score file access in calculatePoint happens under the earlier policy.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			StrictMode.ThreadPolicy th = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(th);
		}
	}

	@Override
	protected void initScreenName() {
		SCREEN_NAME = Config.RESULT_SCREEN;
	}

	private void initBead() {
	}

	private void initAid() {
	}

	/**
	 * Counts result screens through Common and acts once the count reaches 3. r.nextInt(100) gives
	 * 0–99, and i / 10 <= 7 holds for 0–79. So about 80% of draws reset the count 3 s later
	 * through delayShowAds, e.g. i = 79 gives 7. The other 20% reset it at once, e.g. i = 80 gives
	 * 8.
	 */
	private void showAdv() {
		Common.saveResultInterval();
		if (Common.getResultInterval() >= 3) {
			Random r = new Random();
			int i = r.nextInt(100);
			Log.i("result_interval showAdv", i + "");
			if (i / 10 <= 7) {
				Log.i("result_interval showAdv", "Aid adv show");
				mHandler.postDelayed(delayShowAds, 3000);
			} else {
				Log.i("result_interval showAdv", "Bead adv show");
				Common.resetResultInterval();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		cd.isConnectingToInternet();
	}

	@Override
	public void onPause() {
		// Removing the pending delayShowAds keeps it from running after the screen has left the
		// foreground.
		if (mHandler != null) {
			mHandler.removeCallbacks(delayShowAds);
		}
		super.onPause();
	}

	/**
	 * Init all components in result player screen.
	 */
	private void initComponents() {

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mScoreFrame = inflater.inflate(R.layout.result_screen, null);
		// Frame is full width and a fixed 1000 px tall. Its top margin is 310 design px scaled by
		// ratioY, e.g. ratioY 1.5 gives 465 px.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1000);
		lp.leftMargin = 0;
		lp.topMargin = (int) (310 * Config.ratioY);
		mScoreFrame.setLayoutParams(lp);
		Typeface font = Config.fontRanking;
		tvPointText = (TextView) mScoreFrame.findViewById(R.id.tv_text_point);
		tvPointText.setTypeface(font);
		tvPointText.setTextColor(Color.WHITE);
		tvLevel = (TextView) mScoreFrame.findViewById(R.id.tv_lv);
		tvLevel.setTypeface(font);
		tvLevel.setTextColor(Color.WHITE);
		// Point text wraps its content, is centred, and sits 80 design px below the top of the
		// frame.
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.topMargin = (int) (80 * Config.ratioY);
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tvPointText.setLayoutParams(param);
		tvPointText.setTextSize(Config.fontResultSize);

		// level text
		param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.topMargin = (int) (180 * Config.ratioY);
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tvLevel.setLayoutParams(param);
		tvLevel.setGravity(Gravity.CENTER_HORIZONTAL);
		// Replaced by showScoreAndLevel during calculatePoint, which sets this view's text on
		// every path.
		tvLevel.setText("sssssssssssssssssssss");
		tvLevel.setTextColor(Color.WHITE);
		tvLevel.setTextSize(Config.fontResultSize);

		ButtonView2Status btnReplay = new ButtonView2Status(this, Config.BTN_RESULT_REPLAY_X,
				Config.BTN_RESULT_REPLAY_Y, Config.BTN_RESULT_REPLAY_HEIGHT,
				Config.BTN_RESULT_REPLAY_WIDTH, Config.BTN_RESULT_REPLAY_UP,
				Config.BTN_RESULT_REPLAY_DOWN);
		ButtonView2Status btnTop = new ButtonView2Status(this, Config.BTN_RESULT_TOP_X,
				Config.BTN_RESULT_TOP_Y, Config.BTN_RESULT_HEIGHT, Config.BTN_RESULT_WIDTH,
				Config.BTN_RESULT_TOP_UP, Config.BTN_RESULT_TOP_DOWN);
		TwisterButtonView btnTwitter = new TwisterButtonView(this, Config.BTN_RESULT_TWITTER_X,
				Config.BTN_RESULT_TWITTER_Y, Config.BTN_RESULT_TWITTER_HEIGHT,
				Config.BTN_RESULT_TWITTER_WIDTH, Config.BTN_RESULT_TWITTER_UP,
				Config.BTN_RESULT_TWITTER_DOWN, SCREEN_NAME);
		ButtonView2Status btnLine = new ButtonView2Status(this, Config.BTN_RESULT_LINE_X,
				Config.BTN_RESULT_LINE_Y, Config.BTN_RESULT_LINE_HEIGHT,
				Config.BTN_RESULT_LINE_WIDTH, Config.BTN_RESULT_LINE_UP,
				Config.BTN_RESULT_LINE_DOWN);
		// Reads mPoint here, so getCount must already have run.
		btnTwitter.setScore(mPoint);
		// add id for button
		btnReplay.setId(800);
		btnTop.setId(801);
		btnLine.setId(804);

		// handle click event
		btnReplay.setTouchCallBack(this);
		btnTop.setTouchCallBack(this);
		btnLine.setTouchCallBack(this);

		// Adds the score frame before the buttons, so the buttons are drawn above it where they
		// overlap.
		loadContentLayout();

		parent.addView(btnReplay);
		parent.addView(btnTop);
		parent.addView(btnTwitter);
		parent.addView(btnLine);

	}

	/**
	 * Shows an animated image on the result screen.
	 */

	private void showAniButton() {
		final AnimationDrawable ani = Common.createAnimationDrawableSet(this, 1, 3, "top_anim_",
				100);
		ImageView imgAni = new ImageView(this);
		imgAni.setBackgroundDrawable(ani);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int) (183 * Config.ratioX), (int) (88 * Config.ratioY));
		lp.setMargins((int) (118 * Config.ratioX), (int) (685 * Config.ratioY), 0, 0);
		imgAni.setLayoutParams(lp);
		parent.addView(imgAni);

		// Starts the animation in a post, so the image view is attached to the window before it
		// runs.
		imgAni.post(new Runnable() {
			public void run() {
				ani.start();
			}
		});
	}

	/**
	 * show content of result player.
	 */
	protected void loadContentLayout() {
		parent.addView(mScoreFrame);
		// Ads are raised after the frame is added, so the 1000 px frame does not cover them.
		bringAdsToFront();
	}

	/**
	 * Get Bundle data from intent.
	 */
	private void getCount() {
		// With no extras or no RESULT key, mPoint keeps its default of 0.
		Bundle b = getIntent().getExtras();
		if (b != null && b.containsKey(RESULT)) {
			mPoint = b.getInt(RESULT);
		}
	}

	/**
	 * Caculate the correct count.
	 */
	private void calculatePoint() {
		// This plain number is replaced at once by showScoreAndLevel, which adds " points".
		// set count on layout
		tvPointText.setText(String.valueOf(mPoint));

		// show result point
		showScoreAndLevel(mPoint);

	}

	/**
	 * Show the score and level
	 * 
	 * @param point
	 */
	private void showScoreAndLevel(final int point) {
		// The score is stored before the texts are set.
		postToScoreCenter(point);
		String text = "";
		tvPointText.setText(String.valueOf(point) + " points");
		// Bands are half-open: LEVEL_1 ≤ point < LEVEL_2 picks level 1, and so on up to LEVEL_5
		// and above. A point below LEVEL_1 matches no branch and leaves the level text empty.
		if (point >= Config.LEVEL_1 && point < Config.LEVEL_2) {
			text = getResources().getString(R.string.result_str_level_1);
		} else if (point >= Config.LEVEL_2 && point < Config.LEVEL_3) {
			text = getResources().getString(R.string.result_str_level_2);
		} else if (point >= Config.LEVEL_3 && point < Config.LEVEL_4) {
			text = getResources().getString(R.string.result_str_level_3);
		} else if (point >= Config.LEVEL_4 && point < Config.LEVEL_5) {
			text = getResources().getString(R.string.result_str_level_4);
		} else if (point >= Config.LEVEL_5) {
			text = getResources().getString(R.string.result_str_level_5);
		}
		tvLevel.setText(text);
	}

	/**
	 * Reads the stored top-five array, asks Common whether point qualifies, and if so writes that
	 * array back to the same file.
	 */
	private void postToScoreCenter(final int point) {
		int[] topFiveScore = (int[]) Common.getObjFromInternalFile(this,
				"highScore.dat");
		boolean isTopFive = Common.isHighScore(topFiveScore, point);
		if (isTopFive) {
			mPoint = point;
			Common.writeFileToInternal(this, "highScore.dat", topFiveScore);
		}
	}

	@Override
	public void onCustomTouch(View v, MotionEvent event) {
		// Ids 800, 801 and 804 come from initComponents.
		int id = v.getId();
		switch (id) {
		case 800:
			Common.trackEvent(this, Config.RESULT_SCREEN, Config.GA_RESULT_REPLAY_BTN);
			changeActivity(animalpuzzle.class);
			break;
		case 801:
			Common.trackEvent(this, Config.RESULT_SCREEN, Config.GA_RESULT_TOP_BTN);
			changeActivity(TopActivity.class);
			break;
		case 802:
			Common.trackEvent(this, Config.RESULT_SCREEN, Config.GA_ADS_GAME_FEAT);
			GameFeatAppController.show(this);
			break;
		case 803:
			Common.trackEvent(this, Config.RESULT_SCREEN, Config.GA_RESULT_VFA_BTN);
			// Sets the slide transition, then opens the web view screen.
			overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
			Intent intent = new Intent(ResultActivity.this, WebviewActivity.class);
			startActivity(intent);
			break;
		case 804:
			// Appends the result text built by Common from mPoint to a fixed share URL, then opens
			// it with ACTION_VIEW.
			String msg = "http://line.naver.jp/R/msg/text/?"
					+ Common.getTwitterContentForResult(ResultActivity.this, mPoint);
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(msg));
			startActivity(i);
			break;
		}
	}

	/**
	 * Resets the result-screen count. showAdv posts it with a 3 s delay, and onPause removes it.
	 */
	public final Runnable delayShowAds = new Runnable() {
		@Override
		public void run() {
			Common.resetResultInterval();
		}
	};

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
		// Submits mPoint through mHelper once sign-in works; a failed sign-in does nothing.
		Common.sendScoreToGoogle(this, mHelper, mPoint);

	}
}
