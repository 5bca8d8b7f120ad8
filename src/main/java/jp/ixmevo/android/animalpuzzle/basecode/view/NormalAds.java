package jp.ixmevo.android.animalpuzzle.basecode.view;

import android.content.Context;
import android.widget.RelativeLayout;

import ads.BannerAdView;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;
import jp.ixmevo.android.animalpuzzle.basecode.common.ImageSize;

/**
 * The standard banner slot: the screen's width and ImageSize.ADV_NORMAL_HEIGHT (scaled) high,
 * placed by the RelativeLayout rule it is given (ALIGN_PARENT_TOP or ALIGN_PARENT_BOTTOM). It
 * holds a banner of the ads stand-in.
 */
public class NormalAds extends RelativeLayout {

	private BannerAdView mBanner;

	public NormalAds(Context context, String screenName, int rule) {
		super(context);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				Config.SCREEN_WIDTH, (int) (ImageSize.ADV_NORMAL_HEIGHT * Config.ratioY));
		lp.addRule(rule);
		this.setLayoutParams(lp);

		mBanner = new BannerAdView(context);
		this.addView(mBanner);
	}

	public void startLoading() {
		mBanner.startLoading();
	}

	public void stopLoading() {
		mBanner.stopLoading();
	}
}
