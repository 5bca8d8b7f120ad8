package jp.maru.mrd;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the icon-ad SDK's loader: it loads no ads, it only logs (tag "IconLoader") when it
 * starts and stops, with its media code and refresh interval.
 */
public class IconLoader<T> {

	private String mMediaCode;
	private int mRefreshInterval;

	public IconLoader(String mediaCode, Context context) {
		mMediaCode = mediaCode;
	}

	public void startLoading() {
		Log.i("IconLoader", "start " + mMediaCode + " every " + mRefreshInterval + " s");
	}

	public void stopLoading() {
		Log.i("IconLoader", "stop " + mMediaCode);
	}

	public void setRefreshInterval(int seconds) {
		mRefreshInterval = seconds;
	}
}
