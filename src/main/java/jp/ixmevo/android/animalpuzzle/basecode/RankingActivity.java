package jp.ixmevo.android.animalpuzzle.basecode;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlerio.android.hozukipuzzle.R;

import jp.ixmevo.android.animalpuzzle.AnimalpuzzleApp;
import jp.ixmevo.android.animalpuzzle.basecode.common.Common;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;
import jp.ixmevo.android.animalpuzzle.basecode.view.ButtonView2Status;

/**
 * RankingActivity display highscore for user
 * 
 * @see GameCenterActivity
 */

public class RankingActivity extends GameCenterActivity implements
		ButtonView2Status.CustomButtonTouch {


	private LayoutInflater inflater = null;
	private boolean mOpenLeaderBoard;
	final int RC_RESOLVE = 5000;
	private View mScoreFrame;
	/**
	 * Request code passed when the leaderboard is shown.
	 */
	final int RC_UNUSED = 5001;

	@Override
	protected void initScreenName() {
		SCREEN_NAME = Config.RANKIN_SCREEN;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// BaseActivity.onCreate has already built the layout and parent, so the components are
		// added after it.
		super.onCreate(savedInstanceState);
		// Init open leaderboard status after connect to google api or not
		mOpenLeaderBoard = false;

		// initialize data for activity
		initializeComponents();
	}

	/**
	 * initialize data for activity including display score and event for button
	 */
	private void initializeComponents() {
		setTypeface();
		loadContentLayout();
	}

	/**
	 * set typeface for score text and load button
	 */
	private void setTypeface() {
		

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no root, so the layout params are set explicitly below.
		mScoreFrame = inflater.inflate(
				R.layout.activity_ranking_score_frame, null);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The frame is inset 53 scaled units on each side and starts 350 scaled units from the
		// top.
		lp.leftMargin = (int) (53 * Config.ratioX);
		lp.rightMargin = (int) (53 * Config.ratioX);
		lp.topMargin = (int) (350 * Config.ratioY);
		mScoreFrame.setLayoutParams(lp);

		// ranking no	: no.1 -5
		TextView[] txtRankNo = new TextView[5];
		// score		: score for no.1 - 5
		TextView[] txtScore = new TextView[5];
		// point		: text point right after score
		TextView[] txtPointView = new TextView[5];

		txtRankNo[0] = (TextView) mScoreFrame.findViewById(R.id.tv_text_first);
		txtRankNo[1] = (TextView) mScoreFrame
				.findViewById(R.id.tv_text_second);
		txtRankNo[2] = (TextView) mScoreFrame.findViewById(R.id.tv_text_third);
		txtRankNo[3] = (TextView) mScoreFrame
				.findViewById(R.id.tv_text_fourth);
		txtRankNo[4] = (TextView) mScoreFrame.findViewById(R.id.tv_text_fifth);

		txtPointView[0] = (TextView) mScoreFrame
				.findViewById(R.id.tv_text_first_point);
		txtPointView[1] = (TextView) mScoreFrame
				.findViewById(R.id.tv_text_second_point);
		txtPointView[2] = (TextView) mScoreFrame
				.findViewById(R.id.tv_text_third_point);
		txtPointView[3] = (TextView) mScoreFrame
				.findViewById(R.id.tv_text_fourth_point);
		txtPointView[4] = (TextView) mScoreFrame
				.findViewById(R.id.tv_text_fifth_point);

		txtScore[0] = (TextView) mScoreFrame.findViewById(R.id.tv_number_first);
		txtScore[1] = (TextView) mScoreFrame
				.findViewById(R.id.tv_number_second);
		txtScore[2] = (TextView) mScoreFrame.findViewById(R.id.tv_number_third);
		txtScore[3] = (TextView) mScoreFrame
				.findViewById(R.id.tv_number_fourth);
		txtScore[4] = (TextView) mScoreFrame.findViewById(R.id.tv_number_fifth);

		// The loop bound is the stored array's length, so the file must hold at most five scores
		// to fit the five-slot view arrays.
		int[] highScore = (int[]) Common.getObjFromInternalFile(this,
				"highScore.dat");

		// set score text, color and font
		
		for (int i = 0; i < highScore.length; i++) {
			int fontColor = Color.parseColor("#eefea2");
			txtScore[i].setText("" + highScore[i]);
			txtScore[i].setTextColor(fontColor);
			txtScore[i].setTextSize(Config.fontRankingSize);
			txtScore[i].setTypeface(Config.fontRanking);

			txtPointView[i].setTextColor(fontColor);
			txtPointView[i].setTextSize(Config.fontRankingSize);
			txtPointView[i].setTypeface(Config.fontRanking);

			txtRankNo[i].setTextColor(fontColor);
			txtRankNo[i].setTextSize(Config.fontRankingSize);
			txtRankNo[i].setTypeface(Config.fontRanking);
		}

		// create buttons
		ButtonView2Status btnBack = new ButtonView2Status(this,
				Config.BTN_RANKIN_BACK_X, Config.BTN_RANKIN_BACK_Y,
				Config.BTN_RANKIN_BACK_HEIGHT, Config.BTN_RANKIN_BACK_WIDTH,
				Config.BTN_RANKIN_BACK_UP, Config.BTN_RANKIN_BACK_DOWN);
		ButtonView2Status btnLeaderBoard = new ButtonView2Status(this,
				Config.BTN_RANKIN_LEADERBOARD_X,
				Config.BTN_RANKIN_LEADERBOARD_Y, Config.BTN_RANKIN_HEIGHT,
				Config.BTN_RANKIN_WIDTH, Config.BTN_RANKIN_LEADERBOARD_UP,
				Config.BTN_RANKIN_LEADERBOARD_DOWN);

		// init Ids for button
		btnBack.setId(800);
		// These ids are matched in onCustomTouch.
		btnLeaderBoard.setId(801);

		// set custom button touch for button
		btnBack.setTouchCallBack(this);
		btnLeaderBoard.setTouchCallBack(this);
		parent.addView(btnBack);
		parent.addView(btnLeaderBoard);
	}

	/**
	 * load resource and add highscore frame to parent layout
	 */
	protected void loadContentLayout() {
		// The frame is added after the ads, so bringAdsToFront is needed to keep the ads above it.
		parent.addView(mScoreFrame);
		bringAdsToFront();
	}

	@Override
	public void onCustomTouch(View v, MotionEvent event) {
		// The effect plays for every button touch.
		AnimalpuzzleApp app = (AnimalpuzzleApp) getApplication();
		app.getSoundManager().playEffect(R.raw.effect_demo); // play sound

		int id = v.getId();

		switch (id) {
		case 800: // back button
			Common.trackEvent(this, Config.RANKIN_SCREEN,
					Config.GA_RANKIN_BACK_BTN);
			// changeActivity also closes this screen, because it is not the top screen.
			changeActivity(TopActivity.class);
			break;

		case 801: // leaderboard button
			// The flag returned by showGoogleLeaderBoard is kept. When it is true,
			// onSignInSucceeded opens the leaderboard again.
			Common.trackEvent(this, Config.RANKIN_SCREEN,
					Config.GA_RANKIN_SCORE_CENTER_BTN);
			// For showing leaderboard
			mOpenLeaderBoard = Common.showGoogleLeaderBoard(this, mHelper, RC_UNUSED);
			break;
		}

	}

	// When connect failed, do anything relate to this case
	@Override
	public void onSignInFailed() {
	}

	// When connect success, do anything relate to this case
	@Override
	public void onSignInSucceeded() {
		if (mOpenLeaderBoard) {
			// The flag is cleared before opening, so each request opens the leaderboard only once
			// after sign-in.
			mOpenLeaderBoard = false;
			//Open leaderboard after Connected
			Common.showGoogleLeaderBoard(this, mHelper, RC_UNUSED);
		}
	}
}
