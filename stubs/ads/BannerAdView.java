package ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the banner ad network, which the code does not name: a view that shows nothing and
 * only keeps whether it is loading.
 */
public class BannerAdView extends View {

	private boolean loading;

	public BannerAdView(Context context) {
		super(context);
	}

	public void startLoading() {
		loading = true;
	}

	public void stopLoading() {
		loading = false;
	}

	public boolean isLoading() {
		return loading;
	}
}
