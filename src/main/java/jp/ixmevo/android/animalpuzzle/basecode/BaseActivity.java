package jp.ixmevo.android.animalpuzzle.basecode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.renlerio.android.hozukipuzzle.R;

import jp.ixmevo.android.animalpuzzle.basecode.common.Common;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;
import jp.ixmevo.android.animalpuzzle.basecode.common.ConnectionDetector;
import jp.ixmevo.android.animalpuzzle.basecode.common.CustomLog;
import jp.ixmevo.android.animalpuzzle.basecode.view.IconAds;
import jp.ixmevo.android.animalpuzzle.basecode.view.IconAdsForResult;
import jp.ixmevo.android.animalpuzzle.basecode.view.NormalAds;

/**
 * Base for the full-screen screens: shared layout, per-screen ads, background and tracking.
 * Subclasses set SCREEN_NAME in initScreenName.
 */
public class BaseActivity extends Activity {

	/** screen name for this activity **/
	protected String SCREEN_NAME;
	protected RelativeLayout parent;
	private IconAds iconAds;
	private NormalAds otherAds;
	private IconAdsForResult iconAdsForResult;
	protected ConnectionDetector cd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The steps below run in order. SCREEN_NAME must be set before ads and bitmaps are set up,
		// and parent is found in initBaseResource before initResource uses it.
		CustomLog.showLog("Activity", this.getClass().getSimpleName());
		// remove title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// requestWindowFeature must be called before setContentView, or Android throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// set the common layout
		setContentView(R.layout.activity_main);

		// get screen name of current activity
		initScreenName();

		// init connection detector
		cd = new ConnectionDetector(this);

		// init screen size settings
		initSetting();

		// init base resource: ads
		initBaseResource();

		// init resource
		initResource();
	}

	// init screen name
	protected void initScreenName() {
		// Default screen; each subclass overrides this.
		SCREEN_NAME = Config.TOP_SCREEN;
	}

	// init resource for each activity
	protected void initResource() {
		// set background for activity
		setBackground();
	}

	// init base element for all activities
	protected void initBaseResource() {
		// Any exception here is swallowed and can leave parent or the ads null. The ad calls in
		// onResume, onPause and bringAdsToFront are wrapped in try blocks for the same reason.
		try {
			// get size and variables
			Common.initPosition(SCREEN_NAME);
			// init bitmap for each activity
			Common.initBitmap(this, SCREEN_NAME);
			// get parent relative layout
			parent = (RelativeLayout) findViewById(R.id.parent);

			// extra icon ads for result screen
			if (SCREEN_NAME.equalsIgnoreCase(Config.RESULT_SCREEN)) {
				// Only the result screen creates this view. Every later use checks the same screen
				// name first.
				iconAdsForResult = new IconAdsForResult(this);
			}

			if (SCREEN_NAME.equalsIgnoreCase(Config.TOP_SCREEN)
					|| SCREEN_NAME.equalsIgnoreCase(Config.RESULT_SCREEN)) {
				// init standard & icon ads for different activity
				otherAds = new NormalAds(this, SCREEN_NAME, RelativeLayout.ALIGN_PARENT_BOTTOM);
				// Only the top screen passes an icon ad id.
				if (SCREEN_NAME.equalsIgnoreCase(Config.TOP_SCREEN)) {
					iconAds = new IconAds(this, SCREEN_NAME, "YOUR_ICON_AD_ID");
				} else {
					iconAds = new IconAds(this, SCREEN_NAME);
				}
			} else {
				iconAds = new IconAds(this, SCREEN_NAME);
				otherAds = new NormalAds(this, SCREEN_NAME, RelativeLayout.ALIGN_PARENT_TOP);
			}

			// hide ads in game screen
			if (SCREEN_NAME.equalsIgnoreCase(Config.GAME_SCREEN)) {
				// The game screen hides only the icon ads. Info and splash hide both kinds below.
				iconAds.setVisibility(View.GONE);
			}

			// hide other ads in splash screen and info screen
			if (SCREEN_NAME.equalsIgnoreCase(Config.INFO_SCREEN)
					|| SCREEN_NAME.equalsIgnoreCase(Config.SPLASH_SCREEN)) {
				iconAds.setVisibility(View.GONE);
				otherAds.setVisibility(View.GONE);
			}

			if (SCREEN_NAME.equalsIgnoreCase(Config.RESULT_SCREEN)) {
				// Added before iconAds, so the icon ads added next are drawn above it.
				parent.addView(iconAdsForResult);
			}
			parent.addView(iconAds);
			parent.addView(otherAds);
		} catch (Exception e) {
		}
	}

	// init for all width and height
	private void initSetting() {

		// get screen width, height
		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();

		// init setting if ratio = 0
		if (Config.ratioX <= 0 || Config.ratioY <= 0) {
			// Config ratios are static, so the scale settings are computed once per process by the
			// first activity and reused by the rest.
			Common.initSetting(this, screenWidth, screenHeight);
		}
	}

	// -------------------------------------------------------//
	// set resource for each activity
	// -------------------------------------------------------//

	// set background for activity
	private void setBackground() {
		// Screen numbers without a case, such as 6, get no background.
		int screenID = Common.getScreenNo(SCREEN_NAME);
		switch (screenID) {
		case 1: // splash
			parent.setBackgroundDrawable(new BitmapDrawable(Config.SPLASH_BG_IMG));
			break;
		case 2: // top
			parent.setBackgroundDrawable(new BitmapDrawable(Config.TOP_BG_IMG));
			break;
		case 3: // info
			parent.setBackgroundDrawable(new BitmapDrawable(Config.INFO_BG_IMG));
			break;
		case 4: // ranking
			parent.setBackgroundDrawable(new BitmapDrawable(
					Config.RANKING_BG_IMG));
			break;
		case 5: // manual
			parent.setBackgroundDrawable(new BitmapDrawable(
					Config.MANUAL_BG_IMG));
			break;
		case 7: // result
			parent.setBackgroundDrawable(new BitmapDrawable(
					Config.RESULT_BG_IMG));
			break;
		default:
			break;
		}
	}

	// -------------------------------------------------------//
	// override method
	// -------------------------------------------------------//

	@Override
	protected void onStart() {
		super.onStart();
		// Each start of a screen, including a return to it, is tracked as a view.
		Common.trackView(this, SCREEN_NAME);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// init font for all Activity
		Common.initFont(this);

		try {
			// Ads start loading only if a connection exists at resume time.
			if (cd.isConnectingToInternet()) {
				if (SCREEN_NAME.equalsIgnoreCase(Config.RESULT_SCREEN)) {
					iconAdsForResult.startLoading();
				}
				iconAds.startLoading();
				otherAds.startLoading();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onPause() {
		// Ad loading stops before super.onPause.
		try {
			if (SCREEN_NAME.equalsIgnoreCase(Config.RESULT_SCREEN)) {
				iconAdsForResult.stopLoading();
			}
			iconAds.stopLoading();
			otherAds.stopLoading();
		} catch (Exception e) {
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// This screen's bitmaps are released before the activity is destroyed.
		Common.cleanBitmap(SCREEN_NAME);
		super.onDestroy();
	}

	// -------------------------------------------------------//
	// public method
	// -------------------------------------------------------//

	/**
	 * bring ads to the front of the parent layout this method can be called
	 * after the new layout was added
	 */
	public void bringAdsToFront() {
		try {
			// Call this after adding views so the ads stay on top. The result icon ads come last
			// and so end up frontmost.
			parent.bringChildToFront(iconAds);
			parent.bringChildToFront(otherAds);
			if (SCREEN_NAME.equalsIgnoreCase(Config.RESULT_SCREEN)) {
				parent.bringChildToFront(iconAdsForResult);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * change to another activity
	 * 
	 * @param cls
	 *            : new activity that will be open
	 */
	public void changeActivity(Class cls) {
		Intent intent = new Intent(this, cls);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		// The top screen stays on the back stack. Every other screen closes itself when it moves
		// on.
		if (!SCREEN_NAME.equalsIgnoreCase(Config.TOP_SCREEN)) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		finish();
	}

	public String getScreenName() {
		return SCREEN_NAME;
	}
}
