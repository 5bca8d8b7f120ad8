package com.easyndk.classes;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the bridge between Java and the native game, which does not exist here. A message
 * for the game is logged (tag "AndroidNDKHelper") with its name and its JSON instead of sent.
 */
public class AndroidNDKHelper {

	/**
	 * Nothing native calls the receiver back, so it is not kept.
	 */
	public static void SetNDKReciever(Object receiver) {
	}

	public static void SendMessageWithParameters(String methodName, JSONObject params) {
		Log.i("AndroidNDKHelper", methodName + " " + params);
	}
}
