package jp.ixmevo.android.animalpuzzle.basecode.view;

import android.content.Context;
import android.widget.RelativeLayout;

import jp.ixmevo.android.animalpuzzle.basecode.common.Config;
import jp.ixmevo.android.animalpuzzle.basecode.common.ImageSize;

/**
 * The result screen's second icon strip: an IconAds for the result screen, placed just above the
 * bottom banner slot instead of at the top.
 */
public class IconAdsForResult extends IconAds {

	public IconAdsForResult(Context context) {
		super(context, Config.RESULT_SCREEN);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
		lp.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.bottomMargin = (int) (ImageSize.ADV_NORMAL_HEIGHT * Config.ratioY);
	}
}
