package ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the banner ad network, which the code does not name: a view that shows nothing and
 * only logs (tag "BannerAdView") when it starts and stops loading.
 */
public class BannerAdView extends View {

	public BannerAdView(Context context) {
		super(context);
	}

	public void startLoading() {
		Log.i("BannerAdView", "start");
	}

	public void stopLoading() {
		Log.i("BannerAdView", "stop");
	}
}
