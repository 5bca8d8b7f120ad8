package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.games.GamesClient;

/**
 * Stand-in for Google Play Games' sign-in helper; no service is reached. A user who signs in is
 * remembered in a private preference file, so later screens reconnect in onStart; a fresh install
 * starts signed out.
 */
public class GameHelper {

	private static final String PREFS = "GameHelperStandIn";
	private static final String SIGNED_IN = "signedIn";

	private Activity mActivity;
	private GameHelperListener mListener;
	private boolean mSignedIn = false;
	private GamesClient mGamesClient = new GamesClient();

	/**
	 * Told the outcome of each sign-in attempt.
	 */
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	public GameHelper(Activity activity) {
		mActivity = activity;
	}

	public void setup(GameHelperListener listener) {
		mListener = listener;
	}

	/**
	 * Reconnects a user who signed in before and reports success; otherwise reports failure.
	 */
	public void onStart(Activity activity) {
		mSignedIn = prefs(activity).getBoolean(SIGNED_IN, false);
		if (mSignedIn) {
			mListener.onSignInSucceeded();
		} else {
			mListener.onSignInFailed();
		}
	}

	/**
	 * Disconnects until the next onStart.
	 */
	public void onStop() {
		mSignedIn = false;
	}

	/**
	 * Sign-in opens no screen here, so no result belongs to it.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public boolean isSignedIn() {
		return mSignedIn;
	}

	/**
	 * Signs the user in, remembers it and reports success. Like a real sign-in it completes after
	 * the caller returns (posted to the main thread): RankingActivity keeps showGoogleLeaderBoard's
	 * answer before its onSignInSucceeded reads it.
	 */
	public void beginUserInitiatedSignIn() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				prefs(mActivity).edit().putBoolean(SIGNED_IN, true).apply();
				mSignedIn = true;
				mListener.onSignInSucceeded();
			}
		});
	}

	public GamesClient getGamesClient() {
		return mGamesClient;
	}

	private SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
