/*
 * Holds the state that every screen shares, as static fields that start at zero or null and are
 * filled by Common. Common.initSetting sets the screen size, the scale ratios, the font sizes and
 * the language. Each screen then calls Common.initPosition and, after it, Common.initBitmap for
 * its own name. The bitmaps are scaled to the sizes that initPosition wrote, so that order is
 * required.
 */
package jp.ixmevo.android.animalpuzzle.basecode.common;

import android.graphics.Bitmap;
import android.graphics.Typeface;

/**********************************************************
* Config: settings shared by all screens, filled by Common
* 
**********************************************************/
public class Config {

	/*********** SCREEN NAMES ****************************/
	public static final String SPLASH_SCREEN	= "Splash";
	/**
	 * These names are the case labels of Common's switches, so they must stay compile-time
	 * constants. getScreenNo numbers them 1 to 7 in this order, from splash to result. A name that
	 * no case matches leaves the fields untouched.
	 */
	public static final String TOP_SCREEN		= "Top";
	public static final String INFO_SCREEN		= "Info";
	public static final String RANKIN_SCREEN	= "Ranking";
	public static final String MANUAL_SCREEN	= "Manual";
	public static final String GAME_SCREEN		= "Game";
	public static final String RESULT_SCREEN	= "Result";

	/*********** SCREEN SIZE *****************************/
	/**
	 * Screen size over the design size of ImageSize; 0 until Common.initSetting runs.
	 */
	public static float ratioX = 0;
	/**
	 * For example, a screen twice the design height gives ratioY 2, and a design y of 150 becomes
	 * 300. Common truncates the scaled value to an int.
	 */
	public static float ratioY = 0;
	/**
	 * Pixel size passed to initSetting; backgrounds are scaled to exactly this size.
	 */
	public static int SCREEN_WIDTH;
	public static int SCREEN_HEIGHT;

	/*********** POSITIONS AND SIZES (scaled) ************/
	public static int ADV_ICON_HEIGHT;
	/**
	 * Each field stays 0 until its screen's initPosition case runs. A zero width or height given
	 * to initBitmap would make Bitmap.createScaledBitmap throw.
	 */
	public static int BTN_TOP_COMMON_WIDTH;
	public static int BTN_TOP_COMMON_HEIGHT;
	public static int BTN_TOP_RANKING_WIDTH;
	public static int BTN_TOP_RANKING_HEIGHT;
	public static int BTN_TOP_START_X;
	public static int BTN_TOP_START_Y;
	public static int BTN_TOP_RANKING_X;
	public static int BTN_TOP_RANKING_Y;
	public static int BTN_TOP_SOUND_X;
	public static int BTN_TOP_SOUND_Y;
	public static int COMMON_TOOL_BAR_HEIGHT;
	public static int COMMON_TOOL_BAR_X;
	public static int COMMON_TOOL_BAR_Y;
	public static int COMMON_TOOL_BAR_BTN_HEIGHT;
	public static int COMMON_TOOL_BAR_BTN_WIDTH;
	/**
	 * A plain count, copied without scaling.
	 */
	public static int COMMON_TOOL_BAR_BTN_COUNT;
	public static int BTN_RANKIN_WIDTH;
	public static int BTN_RANKIN_HEIGHT;
	public static int BTN_RANKIN_BACK_WIDTH;
	public static int BTN_RANKIN_BACK_HEIGHT;
	public static int BTN_RANKIN_BACK_X;
	public static int BTN_RANKIN_BACK_Y;
	public static int BTN_RANKIN_LEADERBOARD_X;
	public static int BTN_RANKIN_LEADERBOARD_Y;
	public static int BTN_RESULT_WIDTH;
	public static int BTN_RESULT_HEIGHT;
	public static int BTN_RESULT_REPLAY_WIDTH;
	public static int BTN_RESULT_REPLAY_HEIGHT;
	public static int BTN_RESULT_TWITTER_WIDTH;
	public static int BTN_RESULT_TWITTER_HEIGHT;
	public static int BTN_RESULT_LINE_WIDTH;
	public static int BTN_RESULT_LINE_HEIGHT;
	public static int BTN_RESULT_REPLAY_X;
	public static int BTN_RESULT_REPLAY_Y;
	public static int BTN_RESULT_TOP_X;
	public static int BTN_RESULT_TOP_Y;
	public static int BTN_RESULT_TWITTER_X;
	public static int BTN_RESULT_TWITTER_Y;
	public static int BTN_RESULT_LINE_X;
	public static int BTN_RESULT_LINE_Y;

	/*********** BITMAPS *********************************/
	public static Bitmap SPLASH_BG_IMG;
	/**
	 * Written by initBitmap and set back to null by cleanBitmap, which calls it without a context.
	 * Up and down images of a button share one size.
	 */
	public static Bitmap TOP_BG_IMG;
	public static Bitmap INFO_BG_IMG;
	public static Bitmap RANKING_BG_IMG;
	public static Bitmap MANUAL_BG_IMG;
	public static Bitmap RESULT_BG_IMG;
	public static Bitmap BTN_TOP_START_UP;
	public static Bitmap BTN_TOP_START_DOWN;
	public static Bitmap BTN_TOP_RANKING_UP;
	public static Bitmap BTN_TOP_RANKING_DOWN;
	public static Bitmap BTN_COMMON_BAR_TWISTER_UP;
	public static Bitmap BTN_COMMON_BAR_TWISTER_DOWN;
	public static Bitmap BTN_COMMON_BAR_LINE_UP;
	public static Bitmap BTN_COMMON_BAR_LINE_DOWN;
	public static Bitmap BTN_COMMON_BAR_MANUAL_UP;
	public static Bitmap BTN_COMMON_BAR_MANUAL_DOWN;
	public static Bitmap BTN_COMMON_BAR_SOUND_ON;
	public static Bitmap BTN_COMMON_BAR_SOUND_OFF;
	public static Bitmap BTN_RANKIN_BACK_UP;
	public static Bitmap BTN_RANKIN_BACK_DOWN;
	public static Bitmap BTN_RANKIN_LEADERBOARD_UP;
	public static Bitmap BTN_RANKIN_LEADERBOARD_DOWN;
	public static Bitmap BTN_RESULT_REPLAY_UP;
	public static Bitmap BTN_RESULT_REPLAY_DOWN;
	public static Bitmap BTN_RESULT_TOP_UP;
	public static Bitmap BTN_RESULT_TOP_DOWN;
	public static Bitmap BTN_RESULT_TWITTER_UP;
	public static Bitmap BTN_RESULT_TWITTER_DOWN;
	public static Bitmap BTN_RESULT_LINE_UP;
	public static Bitmap BTN_RESULT_LINE_DOWN;

	/*********** FONT, SOUND, LANGUAGE *******************/
	public static Typeface fontRanking;
	/**
	 * A value in sp, worked out as design px × ratioY ÷ density; for example, 40 × 1.5 ÷ 2 gives
	 * 30.
	 */
	public static float fontRankingSize;
	public static float fontResultSize;
	/**
	 * On until something turns it off.
	 */
	public static boolean isSoundEnable = true;
	/**
	 * The music stream's level, sent to the game.
	 */
	public static float soundVolume;
	/**
	 * 0 English, 1 Japanese.
	 */
	public static int language_num;

	/*********** RESULT LEVELS (lowest score of each band) *****/
	public static final int LEVEL_1 = 0;
	/**
	 * For example, a score of 250 falls in the band that starts at LEVEL_2 (100) and ends below
	 * LEVEL_3 (300).
	 */
	public static final int LEVEL_2 = 100;
	public static final int LEVEL_3 = 300;
	public static final int LEVEL_4 = 600;
	public static final int LEVEL_5 = 1000;

	/*********** GOOGLE ANALYTICS EVENTS *****************/
	public static final String GA_TOP_PLAY_BTN			= "Top_Play_Button";
	/**
	 * Sent as the event action through Common.trackEvent, with the screen name as its category.
	 */
	public static final String GA_TOP_RANKIN_BTN		= "Top_Ranking_Button";
	public static final String GA_TOP_MANUAL_BTN		= "Top_Manual_Button";
	public static final String GA_TOP_VFA_BTN			= "Top_Vfa_Button";
	public static final String GA_RANKIN_BACK_BTN		= "Ranking_Back_Button";
	public static final String GA_RANKIN_SCORE_CENTER_BTN	= "Ranking_Leaderboard_Button";
	public static final String GA_RESULT_REPLAY_BTN		= "Result_Replay_Button";
	public static final String GA_RESULT_TOP_BTN		= "Result_Top_Button";
	public static final String GA_RESULT_VFA_BTN		= "Result_Vfa_Button";
	public static final String GA_ADS_GAME_FEAT			= "Ads_GameFeat";
	public static final String GA_ADS_ASTA				= "Ads_Asta";
}
