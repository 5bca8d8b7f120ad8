/*
 * Shows a horizontal strip of six ad icon cells, pinned to the top on the top and result screens
 * and to the bottom on any other screen. The constructor sets the layout first, because
 * initIconAds reads numberIcon. It then creates one IconLoader for the media code and attaches
 * every cell to it. Loading starts and stops only through startLoading and stopLoading, which use
 * that shared loader.
 */
package jp.ixmevo.android.animalpuzzle.basecode.view;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import jp.maru.mrd.IconCell;
import jp.maru.mrd.IconLoader;
import jp.ixmevo.android.animalpuzzle.basecode.common.Common;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;

public class IconAds extends LinearLayout {

	private final String _LOG_TAG = this.getClass().getSimpleName();
	private int numberIcon;
	private IconLoader<Integer> _iconLoader;
	private Context mContext;
	private String mWhichScreen;
	private String mMediaCode;

	public IconAds(Context context, String OwnScreen, String mediaCode) {
		super(context);
		mContext = context;
		mWhichScreen = OwnScreen;
		mMediaCode = mediaCode;

		initView();
		initIconAds();
	}

	public IconAds(Context context, String OwnScreen) {
		this(context, OwnScreen, "YOUR_ASTA_MEDIA_CODE");
	}
	
	void initView() {
		
		numberIcon = 6;
		// loader layout
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				Config.SCREEN_WIDTH, Config.ADV_ICON_HEIGHT);
		// Screen names are compared ignoring case; any name other than these two puts the strip at
		// the bottom.
		if (mWhichScreen.equalsIgnoreCase(Config.TOP_SCREEN) || mWhichScreen.equalsIgnoreCase(Config.RESULT_SCREEN)) {
			lp.leftMargin = 0;
			lp.topMargin = 0;
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		} else {
			lp.leftMargin = 0;
			// The top margin and ALIGN_PARENT_BOTTOM both put the strip's lower edge at the screen
			// bottom.
			lp.topMargin = Config.SCREEN_HEIGHT - Config.ADV_ICON_HEIGHT;
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}

		this.setLayoutParams(lp);

		this.setOrientation(HORIZONTAL);
		this.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
	}

	private void initIconAds() {
		if (_iconLoader == null) {
			try {
				// Width 1 with weight 1 splits the row evenly: in a 720-wide strip each of the six
				// cells gets 1 + (720-6)/6 = 120.
				LayoutParams param = new LayoutParams(1, LayoutParams.WRAP_CONTENT, 1);
				// Icon loader
				_iconLoader = new IconLoader<Integer>(mMediaCode, mContext);
				Log.d(_LOG_TAG, "icon loader");

				// Icon cells
				for (int i = 0; i < numberIcon; i++) {
					IconCell cell = new IconCell(getContext(), null);
					this.addView(cell, param);
					Log.d(_LOG_TAG, "icon loader " + i);
					cell.setTitleColor(Color.WHITE);
                    cell.addToIconLoader(_iconLoader);
					cell.setOnTouchListener(new View.OnTouchListener() {

			            @Override
			            public boolean onTouch(View view, MotionEvent motionEvent) {
			                // Counts a tap on release under the hosting screen, and returns false
			                // so the cell still handles the touch itself.
			                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			                    // Tracked under the screen that hosts the strip.
			                    Common.trackEvent(mContext, mWhichScreen, Config.GA_ADS_ASTA);
			                }
			                return false;
			            }
			        });
					
					_iconLoader.setRefreshInterval(15);

				}
			} catch (Exception e) {
				// A failure while building the loader or the cells is only logged, and any cells
				// added before it stay in the strip.
				Log.d(_LOG_TAG, "Exception in creation");
				e.printStackTrace();
			}
		}
	}

	public void startLoading() {
		_iconLoader.startLoading();
	}

	public void stopLoading() {
		_iconLoader.stopLoading();
	}
}
