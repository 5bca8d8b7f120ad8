package jp.ixmevo.android.animalpuzzle.basecode.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.preference.PreferenceManager;
import android.util.Xml;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.example.games.basegameutils.GameHelper;
import com.renlerio.android.hozukipuzzle.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import jp.ixmevo.android.animalpuzzle.basecode.BaseActivity;

/**********************************************************
* Common: helpers shared by all screens; they fill Config
* 
**********************************************************/
public class Common {

	/**
	 * Result screens shown since the last reset.
	 */
	private static int resultInterval = 0;

	/**
	 * Screen size and its ratios against ImageSize's design, text sizes, language, and five zero
	 * scores in "highScore.dat" on a fresh install.
	 */
	public static void initSetting(Context context, int width, int height) {
		Config.SCREEN_WIDTH = width;
		Config.SCREEN_HEIGHT = height;
		Config.ratioX = width / (float) ImageSize.SCREEN_WIDTH;
		Config.ratioY = height / (float) ImageSize.SCREEN_HEIGHT;
		// Text sizes are in sp: 40 and 60 design px, scaled, over the density.
		float density = context.getResources().getDisplayMetrics().density;
		Config.fontRankingSize = 40 * Config.ratioY / density;
		Config.fontResultSize = 60 * Config.ratioY / density;
		Config.ADV_ICON_HEIGHT = (int) (ImageSize.ADV_ICON_ADV_HEIGHT * Config.ratioY);
		Config.language_num = Locale.getDefault().getLanguage().equals("ja") ? 1 : 0;
		if (!context.getFileStreamPath("highScore.dat").exists()) {
			writeFileToInternal(context, "highScore.dat", new int[5]);
		}
	}

	/**
	 * That screen's positions and sizes: x and widths scaled by ratioX, y and heights by ratioY.
	 * The tool bar's button count is not scaled.
	 */
	public static void initPosition(String screen) {
		switch (screen) {
		case Config.TOP_SCREEN:
			Config.BTN_TOP_COMMON_WIDTH = x(ImageSize.BTN_TOP_COMMON_WIDTH);
			Config.BTN_TOP_COMMON_HEIGHT = y(ImageSize.BTN_TOP_COMMON_HEIGHT);
			Config.BTN_TOP_RANKING_WIDTH = x(ImageSize.BTN_TOP_RANKING_WIDTH);
			Config.BTN_TOP_RANKING_HEIGHT = y(ImageSize.BTN_TOP_RANKING_HEIGHT);
			Config.BTN_TOP_START_X = x(ImageSize.BTN_TOP_START_X);
			Config.BTN_TOP_START_Y = y(ImageSize.BTN_TOP_START_Y);
			Config.BTN_TOP_RANKING_X = x(ImageSize.BTN_TOP_RANKING_X);
			Config.BTN_TOP_RANKING_Y = y(ImageSize.BTN_TOP_RANKING_Y);
			Config.BTN_TOP_SOUND_X = x(ImageSize.BTN_TOP_SOUND_X);
			Config.BTN_TOP_SOUND_Y = y(ImageSize.BTN_TOP_SOUND_Y);
			Config.COMMON_TOOL_BAR_HEIGHT = y(ImageSize.COMMON_TOOL_BAR_HEIGHT);
			Config.COMMON_TOOL_BAR_X = x(ImageSize.COMMON_TOOL_BAR_X);
			Config.COMMON_TOOL_BAR_Y = y(ImageSize.COMMON_TOOL_BAR_Y);
			Config.COMMON_TOOL_BAR_BTN_HEIGHT = y(ImageSize.COMMON_TOOL_BAR_BTN_HEIGHT);
			Config.COMMON_TOOL_BAR_BTN_WIDTH = x(ImageSize.COMMON_TOOL_BAR_BTN_WIDTH);
			Config.COMMON_TOOL_BAR_BTN_COUNT = ImageSize.COMMON_TOOL_BAR_BTN_COUNT;
			break;
		case Config.RANKIN_SCREEN:
			Config.BTN_RANKIN_WIDTH = x(ImageSize.BTN_RANKIN_WIDTH);
			Config.BTN_RANKIN_HEIGHT = y(ImageSize.BTN_RANKIN_HEIGHT);
			Config.BTN_RANKIN_BACK_WIDTH = x(ImageSize.BTN_RANKIN_BACK_WIDTH);
			Config.BTN_RANKIN_BACK_HEIGHT = y(ImageSize.BTN_RANKIN_BACK_HEIGHT);
			Config.BTN_RANKIN_BACK_X = x(ImageSize.BTN_RANKIN_BACK_X);
			Config.BTN_RANKIN_BACK_Y = y(ImageSize.BTN_RANKIN_BACK_Y);
			Config.BTN_RANKIN_LEADERBOARD_X = x(ImageSize.BTN_RANKIN_LEADERBOARD_X);
			Config.BTN_RANKIN_LEADERBOARD_Y = y(ImageSize.BTN_RANKIN_LEADERBOARD_Y);
			break;
		case Config.RESULT_SCREEN:
			Config.BTN_RESULT_WIDTH = x(ImageSize.BTN_RESULT_WIDTH);
			Config.BTN_RESULT_HEIGHT = y(ImageSize.BTN_RESULT_HEIGHT);
			Config.BTN_RESULT_REPLAY_WIDTH = x(ImageSize.BTN_RESULT_REPLAY_WIDTH);
			Config.BTN_RESULT_REPLAY_HEIGHT = y(ImageSize.BTN_RESULT_REPLAY_HEIGHT);
			Config.BTN_RESULT_TWITTER_WIDTH = x(ImageSize.BTN_RESULT_TWITTER_WIDTH);
			Config.BTN_RESULT_TWITTER_HEIGHT = y(ImageSize.BTN_RESULT_TWITTER_HEIGHT);
			Config.BTN_RESULT_LINE_WIDTH = x(ImageSize.BTN_RESULT_LINE_WIDTH);
			Config.BTN_RESULT_LINE_HEIGHT = y(ImageSize.BTN_RESULT_LINE_HEIGHT);
			Config.BTN_RESULT_REPLAY_X = x(ImageSize.BTN_RESULT_REPLAY_X);
			Config.BTN_RESULT_REPLAY_Y = y(ImageSize.BTN_RESULT_REPLAY_Y);
			Config.BTN_RESULT_TOP_X = x(ImageSize.BTN_RESULT_TOP_X);
			Config.BTN_RESULT_TOP_Y = y(ImageSize.BTN_RESULT_TOP_Y);
			Config.BTN_RESULT_TWITTER_X = x(ImageSize.BTN_RESULT_TWITTER_X);
			Config.BTN_RESULT_TWITTER_Y = y(ImageSize.BTN_RESULT_TWITTER_Y);
			Config.BTN_RESULT_LINE_X = x(ImageSize.BTN_RESULT_LINE_X);
			Config.BTN_RESULT_LINE_Y = y(ImageSize.BTN_RESULT_LINE_Y);
			break;
		}
	}

	private static int x(int value) {
		return (int) (value * Config.ratioX);
	}

	private static int y(int value) {
		return (int) (value * Config.ratioY);
	}

	/**
	 * That screen's bitmaps, each scaled to its button's size (initPosition first), backgrounds to
	 * the screen's size.
	 */
	public static void initBitmap(Context context, String screen) {
		int width = Config.SCREEN_WIDTH;
		int height = Config.SCREEN_HEIGHT;
		switch (screen) {
		case Config.SPLASH_SCREEN:
			Config.SPLASH_BG_IMG = scaled(context, R.drawable.splash_bg, width, height);
			break;
		case Config.TOP_SCREEN:
			Config.TOP_BG_IMG = scaled(context, R.drawable.top_bg, width, height);
			width = Config.BTN_TOP_COMMON_WIDTH;
			height = Config.BTN_TOP_COMMON_HEIGHT;
			Config.BTN_TOP_START_UP = scaled(context, R.drawable.btn_top_start, width, height);
			Config.BTN_TOP_START_DOWN = scaled(context, R.drawable.btn_top_start_down, width, height);
			width = Config.BTN_TOP_RANKING_WIDTH;
			height = Config.BTN_TOP_RANKING_HEIGHT;
			Config.BTN_TOP_RANKING_UP = scaled(context, R.drawable.btn_top_ranking, width, height);
			Config.BTN_TOP_RANKING_DOWN = scaled(context, R.drawable.btn_top_ranking_down, width, height);
			width = Config.COMMON_TOOL_BAR_BTN_WIDTH;
			height = Config.COMMON_TOOL_BAR_BTN_HEIGHT;
			Config.BTN_COMMON_BAR_TWISTER_UP = scaled(context, R.drawable.top_icon_twister, width, height);
			Config.BTN_COMMON_BAR_TWISTER_DOWN = scaled(context, R.drawable.top_icon_twister_down, width, height);
			Config.BTN_COMMON_BAR_LINE_UP = scaled(context, R.drawable.top_icon_line, width, height);
			Config.BTN_COMMON_BAR_LINE_DOWN = scaled(context, R.drawable.top_icon_line_down, width, height);
			Config.BTN_COMMON_BAR_MANUAL_UP = scaled(context, R.drawable.top_icon_manual, width, height);
			Config.BTN_COMMON_BAR_MANUAL_DOWN = scaled(context, R.drawable.top_icon_manual_down, width, height);
			Config.BTN_COMMON_BAR_SOUND_ON = scaled(context, R.drawable.top_icon_sound_on, width, height);
			Config.BTN_COMMON_BAR_SOUND_OFF = scaled(context, R.drawable.top_icon_sound_off, width, height);
			break;
		case Config.RANKIN_SCREEN:
			Config.RANKING_BG_IMG = scaled(context, R.drawable.ranking_bg, width, height);
			width = Config.BTN_RANKIN_BACK_WIDTH;
			height = Config.BTN_RANKIN_BACK_HEIGHT;
			Config.BTN_RANKIN_BACK_UP = scaled(context, R.drawable.btn_ranking_back, width, height);
			Config.BTN_RANKIN_BACK_DOWN = scaled(context, R.drawable.btn_ranking_back_down, width, height);
			width = Config.BTN_RANKIN_WIDTH;
			height = Config.BTN_RANKIN_HEIGHT;
			Config.BTN_RANKIN_LEADERBOARD_UP = scaled(context, R.drawable.btn_ranking_leaderboard, width, height);
			Config.BTN_RANKIN_LEADERBOARD_DOWN = scaled(context, R.drawable.btn_ranking_leaderboard_down, width, height);
			break;
		case Config.MANUAL_SCREEN:
			Config.MANUAL_BG_IMG = scaled(context, R.drawable.manual_bg, width, height);
			break;
		case Config.RESULT_SCREEN:
			Config.RESULT_BG_IMG = scaled(context, R.drawable.result_bg, width, height);
			width = Config.BTN_RESULT_REPLAY_WIDTH;
			height = Config.BTN_RESULT_REPLAY_HEIGHT;
			Config.BTN_RESULT_REPLAY_UP = scaled(context, R.drawable.btn_result_replay, width, height);
			Config.BTN_RESULT_REPLAY_DOWN = scaled(context, R.drawable.btn_result_replay_down, width, height);
			width = Config.BTN_RESULT_WIDTH;
			height = Config.BTN_RESULT_HEIGHT;
			Config.BTN_RESULT_TOP_UP = scaled(context, R.drawable.btn_result_top, width, height);
			Config.BTN_RESULT_TOP_DOWN = scaled(context, R.drawable.btn_result_top_down, width, height);
			width = Config.BTN_RESULT_TWITTER_WIDTH;
			height = Config.BTN_RESULT_TWITTER_HEIGHT;
			Config.BTN_RESULT_TWITTER_UP = scaled(context, R.drawable.btn_result_twitter, width, height);
			Config.BTN_RESULT_TWITTER_DOWN = scaled(context, R.drawable.btn_result_twitter_down, width, height);
			width = Config.BTN_RESULT_LINE_WIDTH;
			height = Config.BTN_RESULT_LINE_HEIGHT;
			Config.BTN_RESULT_LINE_UP = scaled(context, R.drawable.btn_result_line, width, height);
			Config.BTN_RESULT_LINE_DOWN = scaled(context, R.drawable.btn_result_line_down, width, height);
			break;
		}
	}

	/**
	 * Lets go of that screen's bitmaps. They are not recycled: views of a live screen may still
	 * draw them.
	 */
	public static void cleanBitmap(String screen) {
		initBitmap(null, screen);
	}

	/**
	 * The drawable decoded and scaled; null with no context, which is how cleanBitmap lets go.
	 */
	private static Bitmap scaled(Context context, int id, int width, int height) {
		if (context == null) {
			return null;
		}
		Bitmap image = BitmapFactory.decodeResource(context.getResources(), id);
		return Bitmap.createScaledBitmap(image, width, height, true);
	}

	/**
	 * 1 splash, 2 top, 3 info, 4 ranking, 5 manual, 6 game, 7 result; 0 for any other name.
	 */
	public static int getScreenNo(String screen) {
		return Arrays.asList(Config.SPLASH_SCREEN, Config.TOP_SCREEN, Config.INFO_SCREEN,
				Config.RANKIN_SCREEN, Config.MANUAL_SCREEN, Config.GAME_SCREEN,
				Config.RESULT_SCREEN).indexOf(screen) + 1;
	}

	/**
	 * No font file ships with the app, so a system typeface.
	 */
	public static void initFont(Context context) {
		Config.fontRanking = Typeface.DEFAULT_BOLD;
	}

	/**
	 * A flag of the app's default preferences; true when it was never written.
	 */
	public static boolean GetPreferByBoolean(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, true);
	}

	/**
	 * The object serialised in that internal file; null when it cannot be read.
	 */
	public static Object getObjFromInternalFile(Context context, String fileName) {
		try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
			return in.readObject();
		} catch (Exception e) {
			CustomLog.showLog("Common", "cannot read " + fileName + ": " + e);
			return null;
		}
	}

	public static void writeFileToInternal(Context context, String fileName, Object object) {
		try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName,
				Context.MODE_PRIVATE))) {
			out.writeObject(object);
		} catch (IOException e) {
			CustomLog.showLog("Common", "cannot write " + fileName + ": " + e);
		}
	}

	/**
	 * topFive is in descending order. A score above its last entry is put in its place there (below
	 * any equal score), the lowest dropping out, and true is answered; a score equal to the last
	 * does not enter.
	 */
	public static boolean isHighScore(int[] topFive, int score) {
		int i = topFive.length - 1;
		if (score <= topFive[i]) {
			return false;
		}
		for (; i > 0 && topFive[i - 1] < score; i--) {
			topFive[i] = topFive[i - 1];
		}
		topFive[i] = score;
		return true;
	}

	public static void saveResultInterval() {
		resultInterval++;
	}

	public static int getResultInterval() {
		return resultInterval;
	}

	public static void resetResultInterval() {
		resultInterval = 0;
	}

	/**
	 * The result's share text with the score, URL-encoded.
	 */
	public static String getTwitterContentForResult(Context context, int point) {
		return encode(context.getString(R.string.result_str_twitter_front) + point
				+ context.getString(R.string.result_str_twitter_back));
	}

	/**
	 * The top screen's share text, the app title, URL-encoded; point is not used.
	 */
	public static String getLineContentForTop(Context context, int point) {
		return encode(context.getString(R.string.app_title));
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}

	/**
	 * Opens cls from a view's context, which is its screen.
	 */
	public static void changeActivity(Context context, Class<?> cls) {
		((BaseActivity) context).changeActivity(cls);
	}

	/**
	 * The drawables prefix+from to prefix+to (two digits, e.g. top_anim_01), duration ms each.
	 */
	public static AnimationDrawable createAnimationDrawableSet(Context context, int from, int to,
			String prefix, int duration) {
		AnimationDrawable animation = new AnimationDrawable();
		for (int i = from; i <= to; i++) {
			int id = context.getResources().getIdentifier(prefix + (i < 10 ? "0" : "") + i,
					"drawable", context.getPackageName());
			animation.addFrame(context.getDrawable(id), duration);
		}
		return animation;
	}

	public static void trackView(Context context, String screen) {
		EasyTracker.getInstance(context).sendView(screen);
	}

	public static void trackEvent(Context context, String screen, String event) {
		EasyTracker.getInstance(context).sendEvent(screen, event, null, null);
	}

	/**
	 * When signed in, opens the leaderboard for a result and answers false; otherwise begins a
	 * sign-in and answers true, so that the caller opens it once signed in.
	 */
	public static boolean showGoogleLeaderBoard(Activity activity, GameHelper helper,
			int requestCode) {
		if (helper.isSignedIn()) {
			activity.startActivityForResult(helper.getGamesClient().getLeaderboardIntent(
					activity.getString(R.string.leaderboard_animal_puzzle)), requestCode);
			return false;
		}
		helper.beginUserInitiatedSignIn();
		return true;
	}

	/**
	 * Submits the score to the leaderboard when signed in.
	 */
	public static void sendScoreToGoogle(Activity activity, GameHelper helper, int score) {
		if (helper.isSignedIn()) {
			helper.getGamesClient().submitScore(
					activity.getString(R.string.leaderboard_animal_puzzle), score);
		}
	}

	/**
	 * Reads the flat XML descriptor at url over HTTP: each element's name to its text.
	 */
	public static HashMap<String, String> getXMLContentOfSpecialBanner(String url) throws Exception {
		HashMap<String, String> content = new HashMap<String, String>();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = connection.getInputStream()) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			String name = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG) {
					name = parser.getName();
				} else if (event == XmlPullParser.TEXT && !parser.isWhitespace()) {
					content.put(name, parser.getText().trim());
				}
			}
		}
		return content;
	}
}
