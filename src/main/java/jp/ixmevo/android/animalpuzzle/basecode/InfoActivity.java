/*
 * Shows a full-screen information page sized to the display. Before placing any view, initResource
 * works out a content box from the screen width and the reference sizes in ImageSize. It then
 * positions a text block and two link labels around the vertical centre of the screen. Tapping a
 * label opens its plain address with an ACTION_VIEW intent. Touching anywhere else on the parent
 * layout closes the activity.
 */
package jp.ixmevo.android.animalpuzzle.basecode;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlerio.android.hozukipuzzle.R;

import jp.ixmevo.android.animalpuzzle.basecode.common.Common;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;
import jp.ixmevo.android.animalpuzzle.basecode.common.ImageSize;

// show information

public class InfoActivity extends Activity {
	/**
	 * These are filled by initSize and must be set before initResource builds the layout params.
	 */
	private RelativeLayout parent;
	private int contentWidth;
	private int contentHeight;
	/**
	 * Plain addresses that are actually opened on click. The HTML strings below are only used for
	 * display.
	 */
	String url1r = "http://studio.example/";
	String url2r = "http://www.studio-asia.example/";
	/**
	 * The anchor markup with an empty href only gives the label link styling. The click listeners
	 * open url1r and url2r instead.
	 */
	String url1 = "<a href = \"\">http://studio.example/</a>";
	String url2 = "<a href = \"\">http://www.studio-asia.example/</a>";
	String info1 = 
			"We will be No.1 Mobile Software company in the world.\n "  
					+ "- IT Outsource/Offshore Development In Vietnam.\n "
					+ "- We are strong about IT and focus on Developing apps for smartphone.\n\n";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// remove title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// set the info layout
		setContentView(R.layout.activity_info);

		// Must run after setContentView, because it looks up views from the inflated layout.
		initResource();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Tracks the view with the INFO_SCREEN name, because this activity does not extend
		// BaseActivity and has no SCREEN_NAME.
		Common.trackView(this, Config.INFO_SCREEN);
	}

	private void initResource() {
		// get parent layout
		parent = (RelativeLayout) findViewById(R.id.parent);

		// get screen width
		Display display = getWindowManager().getDefaultDisplay();
		int screenWidth = display.getWidth();

		// init size
		initSize(screenWidth);

		TextView infoContentTv = (TextView) findViewById(R.id.infoContent_tv);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				contentWidth, contentHeight);

		// Centres the box horizontally. For example, a screen width of 720 and a content width of
		// 600 give a left margin of 60.
		lp.leftMargin = (Config.SCREEN_WIDTH - contentWidth) / 2;
		lp.topMargin = (int) ((Config.SCREEN_HEIGHT / 2) - 11 * Config.ratioX);
		
		infoContentTv.setLayoutParams(lp);
		
		infoContentTv.setText(info1);
		
		TextView infoUrl1Tv = (TextView) findViewById(R.id.url1);
		RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, (int)(45 * Config.ratioY));

		lp1.leftMargin = (Config.SCREEN_WIDTH - contentWidth) / 2;
		// Both links share the content's left margin and are 45 scaled units tall. They are placed
		// 300 and 350 scaled units below the centre, so they stack with a 50-unit pitch.
		lp1.topMargin = (int) (Config.SCREEN_HEIGHT / 2 + 300 * Config.ratioY);
		infoUrl1Tv.setLayoutParams(lp1);
		infoUrl1Tv.setText(Html.fromHtml(url1)); 
		
		TextView infoUrl2Tv = (TextView) findViewById(R.id.url2);
		RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, (int)(45 * Config.ratioY));

		lp2.leftMargin = (Config.SCREEN_WIDTH - contentWidth) / 2;
		lp2.topMargin = (int) (Config.SCREEN_HEIGHT / 2 + 350 * Config.ratioY);
		infoUrl2Tv.setLayoutParams(lp2);
		infoUrl2Tv.setText(Html.fromHtml(url2));
		
		infoUrl1Tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW);
            	i.setData(Uri.parse(url1r));
            	startActivity(i);				
			}
		});
		
		infoUrl2Tv.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_VIEW);
            	i.setData(Uri.parse(url2r));
            	startActivity(i);				
			}
		});
		
		// current activity will be closed if users touch the screen
		viewTouch();
	}

	public void initSize(int screenWidth) {
		// Scale factor between the real width and the reference width. A screen twice the
		// reference width gives 2.0.
		float ratioX = (float) screenWidth / ImageSize.SCREEN_WIDTH;

		contentWidth = (int) (ImageSize.INFO_CONTENT_WIDTH * ratioX);
		// The height is scaled by the width ratio too, so the box keeps its reference aspect
		// ratio.
		contentHeight = (int) (ImageSize.INFO_CONTENT_HEIGHT * ratioX);
	}

	private void viewTouch() {
		parent.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Closes on the first finger-down. Returning false means the listener does not
				// claim the gesture.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					InfoActivity.this.finish();
				}
				return false;
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
