package org.cocos2dx.lib;

import jp.ixmevo.android.animalpuzzle.basecode.BaseActivity;

/**
 * Stand-in for the cocos2d-x engine's activity (the engine, its renderer and the native game are
 * not built here). It is a BaseActivity, so the game screen gets the common layout and its ads.
 */
public class Cocos2dxActivity extends BaseActivity {

	/**
	 * Runs the task on the UI thread, since there is no GL thread without the engine.
	 */
	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
