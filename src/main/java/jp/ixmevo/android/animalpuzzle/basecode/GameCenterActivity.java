package jp.ixmevo.android.animalpuzzle.basecode;

import android.content.Intent;
import android.os.Bundle;

import com.google.example.games.basegameutils.GameHelper;

/**
 * Base of the screens that sign in to Google Play Games (result and ranking): it makes the sign-in
 * helper, with the activity as its listener, and hands it the activity's life cycle. Subclasses
 * implement onSignInFailed and onSignInSucceeded.
 */
public abstract class GameCenterActivity extends BaseActivity implements
		GameHelper.GameHelperListener {

	protected GameHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new GameHelper(this);
		mHelper.setup(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs after the subclass's onCreate, so its data (the result's score) is ready for the
		// listener.
		mHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHelper.onStop();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mHelper.onActivityResult(requestCode, resultCode, data);
	}
}
