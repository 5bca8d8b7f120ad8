/*
 * Public static, non-final pixel sizes and positions for the top, ranking and result screens and
 * the shared toolbar, so any code can read or overwrite them at runtime. X/Y pairs give where a
 * button sits and WIDTH/HEIGHT pairs give its size, so width plus x gives its right edge. The
 * fields only hold numbers and compute nothing.
 */
package jp.ixmevo.android.animalpuzzle.basecode.common;

/**********************************************************
* ImageSize: storing size of all images in application
* 
**********************************************************/
public class ImageSize {

	/***********ALL SIZE of IMAGE TOP SCREEN****************************/
	public static int SCREEN_WIDTH 			= 720;
	/**
	 * With the 720 width above this gives a 9:16 frame (720 / 1280 = 0.5625).
	 */
	public static int SCREEN_HEIGHT 		= 1280;
	/**
	 * The logo keeps a 3:5 shape (480 / 800 = 0.6), taller than the 9:16 screen.
	 */
	public static int LOGO_WIDTH			= 480;
	public static int LOGO_HEIGHT			= 800;
	public static int RANKING_BUTTON_WIDTH  = 337;
	public static int RANKING_BUTTON_HEIGHT = 88;
	public static int	ADV_NORMAL_HEIGHT	= 112;
	public static int	ADV_ICON_ADV_HEIGHT	= 125;
	public static int   INFO_CONTENT_HEIGHT = 312;
	public static int   INFO_CONTENT_WIDTH  = 582;
    /**
     * The common and ranking top-screen buttons share one 240 by 110 size.
     */
    public static int   BTN_TOP_COMMON_WIDTH    = 240;
    public static int   BTN_TOP_COMMON_HEIGHT   = 110;
    public static int   BTN_TOP_RANKING_WIDTH   = 240;
    public static int   BTN_TOP_RANKING_HEIGHT  = 110;
    public static int   BTN_TOP_GAMEFEAT_WIDTH  = 356;
    public static int   BTN_TOP_GAMEFEAT_HEIGHT = 119;
    public static int   BTN_TOP_VITALIFY_WIDTH  = 299;
    public static int   BTN_TOP_VITALIFY_HEIGHT = 109;
    /**
     * Start and ranking share y 350; start spans 110 to 350 (110 + 240), leaving a 25 gap before
     * ranking at 375, which ends at 615.
     */
    public static int   BTN_TOP_START_X    = 110;
    public static int   BTN_TOP_START_Y    = 350;
    public static int   BTN_TOP_RANKING_X   = 375;
    public static int   BTN_TOP_RANKING_Y   = 350;
    public static int   BTN_TOP_GAMEFEAT_X  = 297;
    public static int   BTN_TOP_GAMEFEAT_Y  = 363;
    public static int   BTN_TOP_VITALIFY_X  = 356;
    public static int   BTN_TOP_VITALIFY_Y  = 452;
    /**
     * The sound button at x 548 sits higher than the start and ranking row (y 189 against 350).
     */
    public static int   BTN_TOP_SOUND_X     = 548;
    public static int   BTN_TOP_SOUND_Y     = 189;
    public static int   COMMON_TOOL_BAR_HEIGHT  = 100;
    public static int   COMMON_TOOL_BAR_WIDTH   = 0;
    public static int   COMMON_TOOL_BAR_X       = 10;
    public static int   COMMON_TOOL_BAR_Y       = 655;
    /**
     * Five 88-wide toolbar buttons take 440 pixels side by side (5 * 88), before any spacing.
     */
    public static int   COMMON_TOOL_BAR_BTN_HEIGHT    = 88;
    public static int   COMMON_TOOL_BAR_BTN_WIDTH     = 88;
    public static int   COMMON_TOOL_BAR_BTN_COUNT     = 5;
    public static int   BTN_RANKIN_WIDTH            = 444;
    public static int   BTN_RANKIN_HEIGHT           = 102;
    public static int   BTN_RANKIN_BACK_WIDTH       = 250;
    public static int   BTN_RANKIN_BACK_HEIGHT      = 86;
    /**
     * The back button spans 241 to 491 (241 + 250) and sits above the leaderboard button at y 980.
     */
    public static int   BTN_RANKIN_BACK_X           = 241;
    public static int   BTN_RANKIN_BACK_Y           = 858;
    public static int   BTN_RANKIN_LEADERBOARD_X    = 147;
    public static int   BTN_RANKIN_LEADERBOARD_Y    = 980;          
    public static int   BTN_RESULT_WIDTH            = 220;
    public static int   BTN_RESULT_HEIGHT           = 82;
    public static int   BTN_RESULT_REPLAY_WIDTH     = 220;
    public static int   BTN_RESULT_REPLAY_HEIGHT    = 82;
    public static int   BTN_RESULT_GAMEFEAT_WIDTH   = 449;
    public static int   BTN_RESULT_GAMEFEAT_HEIGHT  = 82;
    public static int   BTN_RESULT_VFA_WIDTH        = 342;
    public static int   BTN_RESULT_VFA_HEIGHT       = 82;
    public static int   BTN_RESULT_TWITTER_WIDTH    = 90;
    public static int   BTN_RESULT_TWITTER_HEIGHT   = 90;
    public static int   BTN_RESULT_LINE_WIDTH       = 90;
    public static int   BTN_RESULT_LINE_HEIGHT      = 90;
    /**
     * Replay spans 135 to 355 (135 + 220); the top button starts at 365 on the same y 720, leaving
     * a 10 gap.
     */
    public static int   BTN_RESULT_REPLAY_X         = 135;
    public static int   BTN_RESULT_REPLAY_Y         = 720;
    public static int   BTN_RESULT_TOP_X            = 365;
    public static int   BTN_RESULT_TOP_Y            = 720;
    /**
     * The wide result button spans 137 to 586 (137 + 449), 40 below the replay and top row.
     */
    public static int   BTN_RESULT_GAMEFEAT_X       = 137;
    public static int   BTN_RESULT_GAMEFEAT_Y       = 760;
    /**
     * This button spans 208 to 550 (208 + 342) on its own row at y 955.
     */
    public static int   BTN_RESULT_VFA_X            = 208;
    public static int   BTN_RESULT_VFA_Y            = 955;
    /**
     * Twitter spans 0 to 90 (0 + 90), leaving a 10 gap before the LINE button at 100 on the same
     * row.
     */
    public static int   BTN_RESULT_TWITTER_X        = 0;
    public static int   BTN_RESULT_TWITTER_Y        = 573;
    /**
     * LINE spans 100 to 190 (100 + 90) on the same y 573 row as Twitter, both 90 square.
     */
    public static int   BTN_RESULT_LINE_X           = 100;
    public static int   BTN_RESULT_LINE_Y           = 573;

}
