/*
 * Builds a tool bar of three image buttons inside a RelativeLayout and routes their taps. The
 * constructor starts the game-selection controller and fixes the bar size. It then fills the icon
 * arrays in initIcon before initView reads them, so that order must hold. initView places a
 * TwisterButtonView in slot 0 and two ButtonView2Status buttons in slots 1 and 2, and registers
 * the bar as their callback. A tap lifted on either of those reaches onCustomTouch, which picks
 * the action by the view id set during layout.
 */
package jp.ixmevo.android.animalpuzzle.basecode.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import jp.co.cabeat.game.selection.controller.GameSelectionSDKController;
import jp.ixmevo.android.animalpuzzle.basecode.ManualActivity;
import jp.ixmevo.android.animalpuzzle.basecode.common.Common;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;
import jp.ixmevo.android.animalpuzzle.basecode.common.CustomLog;

public class CommonToolBar extends RelativeLayout implements ButtonView2Status.CustomButtonTouch
{

	// ====FIELDS========================================================================================================
	int mWidth;
	int mHeight;
	Context mContext;
	Bitmap mlstIconUp[];
	Bitmap mlstIconDown[];
	private String mOwnScreen;
	private int mPoint;
	GameSelectionSDKController gameSelectionSDKController;

	// ====CONSTRUCTOR===================================================================================================

	public CommonToolBar(Context context)
	{
		// Creates an empty bar with no icons, buttons or controller; mWidth and mHeight stay 0.
		super(context);
		mContext = context;
	}

	public CommonToolBar(Context context, int width, int height, int margTop, int margLeft,
			String whichScreen)
	{
		super(context);
		mContext = context;
		mOwnScreen = whichScreen;
		gameSelectionSDKController = new GameSelectionSDKController(mContext);
		gameSelectionSDKController.gameSelectionInitialize();

		// A width of -1 takes the spacing from the full screen width, and the same -1 passed to
		// the layout params below equals MATCH_PARENT.
		if (width == -1)
		{
			mWidth = Config.SCREEN_WIDTH;
		}
		else
		{
			mWidth = width;
		}

		mHeight = height;

		// Common tool bar Layout
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width, height);
		param.setMargins(margLeft, margTop, 0, 0);
		this.setLayoutParams(param);

		initIcon();
		initView();
	}

	// ====INITIALIZE METHODS============================================================================================
	void initIcon()
	{
		// initialize all icons
		mlstIconUp = new Bitmap[Config.COMMON_TOOL_BAR_BTN_COUNT];
		// Indices 0 to 2 are filled here and read in initView, so the count must be at least
		// three.
		mlstIconDown = new Bitmap[Config.COMMON_TOOL_BAR_BTN_COUNT];
		

		mlstIconUp[0] = Config.BTN_COMMON_BAR_TWISTER_UP;
		mlstIconDown[0] = Config.BTN_COMMON_BAR_TWISTER_DOWN;

		mlstIconUp[1] = Config.BTN_COMMON_BAR_LINE_UP;
		mlstIconDown[1] = Config.BTN_COMMON_BAR_LINE_DOWN;

		mlstIconUp[2] = Config.BTN_COMMON_BAR_MANUAL_UP;
		mlstIconDown[2] = Config.BTN_COMMON_BAR_MANUAL_DOWN;

	}

	void initView()
	{
		// The width left after the buttons is cut into ninths, and button i sits at
		// spacingHor*(i+1)+width*i. For example, a bar 720 wide with three 100-wide buttons gives
		// 46, so the buttons sit at x = 46, 192 and 338. spacingVer centres them vertically: 80
		// and 60 give 10.
		int spacingHor = (mWidth - Config.COMMON_TOOL_BAR_BTN_WIDTH * Config.COMMON_TOOL_BAR_BTN_COUNT) / 9;
		int spacingVer = (mHeight - Config.COMMON_TOOL_BAR_BTN_HEIGHT) / 2;

		CustomLog.showLog("CommonToolBar", "spacingHor: " + spacingHor);
		CustomLog.showLog("CommonToolBar", "spacingVer: " + spacingVer);

		// button bottom 0(twister)
		TwisterButtonView btnTwister = new TwisterButtonView(mContext, spacingHor * 1 + Config.COMMON_TOOL_BAR_BTN_WIDTH
				* 0, spacingVer, Config.COMMON_TOOL_BAR_BTN_HEIGHT, Config.COMMON_TOOL_BAR_BTN_WIDTH,
				mlstIconUp[0], mlstIconDown[0], mOwnScreen);
		// Ids 1 to 3 are what onCustomTouch switches on; this bar sets no callback on the twister
		// button.
		btnTwister.setId(1);
		this.addView(btnTwister);

		// button common tool bar (Line, Manual)
		for (int i = 1; i <= 2; i++)
		{
			ButtonView2Status btn = new ButtonView2Status(mContext, (spacingHor * (i + 1) + Config.COMMON_TOOL_BAR_BTN_WIDTH
					* i), spacingVer, Config.COMMON_TOOL_BAR_BTN_HEIGHT, Config.COMMON_TOOL_BAR_BTN_WIDTH,
					mlstIconUp[i], mlstIconDown[i]);
			btn.setId(i + 1);
			btn.setTouchCallBack(this);
			this.addView(btn);
		}

	}

	// ====ONCLICK EVENTS================================================================================================
	@Override
	public void onCustomTouch(View v, MotionEvent event)
	{
		CustomLog.showLog("CommonToolBar", "test touch");
		// v is the button whose own listener saw the release, so its id tells which one was
		// tapped.
		int id = v.getId();
		switch (id)
		{
			// line
			case 2:
				String url = "http://line.naver.jp/R/msg/text/?"
						+ Common.getLineContentForTop(mContext, mPoint);
				// Opens the composed share URL in whichever app handles ACTION_VIEW for it.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				getContext().startActivity(i);
				break;

			// manual
			case 3:
				Common.trackEvent(mContext, Config.TOP_SCREEN, Config.GA_TOP_MANUAL_BTN);
				Common.changeActivity(mContext, ManualActivity.class);
				break;
				
			default:
		}
	}

	// ====STATUS========================================================================================================
	public void updateVolume()
	{
	}

	public void onPause()
	{
	}

	public void onResume()
	{
	}

}
