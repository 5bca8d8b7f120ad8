package jp.basicinc.gamefeat.android.sdk.controller;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the GameFeat ad SDK's controller: its offer wall is not shown, only logged (tag
 * "GameFeatAppController").
 */
public class GameFeatAppController {

	public static void show(Context context) {
		Log.i("GameFeatAppController", "show");
	}
}
