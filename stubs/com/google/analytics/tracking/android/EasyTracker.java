package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google Analytics' tracker: each hit is logged (tag "EasyTracker") instead of sent.
 */
public class EasyTracker {

	private static final EasyTracker INSTANCE = new EasyTracker();

	public static EasyTracker getInstance(Context context) {
		return INSTANCE;
	}

	public void sendView(String screenName) {
		Log.i("EasyTracker", "view " + screenName);
	}

	public void sendEvent(String category, String action, String label, Long value) {
		Log.i("EasyTracker", "event " + category + " " + action + " " + label + " " + value);
	}
}
