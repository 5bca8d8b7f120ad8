/*
 * Asks the system's connectivity service whether the active network is connected.
 */
package jp.ixmevo.android.animalpuzzle.basecode.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/*******************************************************
* ConnectionDetector : tells whether the device is online
* 
******************************************************/
public class ConnectionDetector {

	private Context mContext;

	public ConnectionDetector(Context context) {
		mContext = context;
	}

	/**
	 * true when the active network is connected
	 */
	public boolean isConnectingToInternet() {
		// The service is looked up on every call, so nothing is cached between checks.
		ConnectivityManager connectivity = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when no network is active, which the next line answers as false.
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
