package jp.co.cabeat.game.selection.controller;

import android.content.Context;

/**
 * Stand-in for the game-selection ad SDK's controller: it shows nothing, so it has nothing to set
 * up.
 */
public class GameSelectionSDKController {

	public GameSelectionSDKController(Context context) {
	}

	public void gameSelectionInitialize() {
	}
}
