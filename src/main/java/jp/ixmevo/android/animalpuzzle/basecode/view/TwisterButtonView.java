package jp.ixmevo.android.animalpuzzle.basecode.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import jp.ixmevo.android.animalpuzzle.basecode.common.Common;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;

/**
 * Tweet button: a touch lifted on it opens the tweet page with the share text, which carries the
 * score on the result screen and the top screen's text elsewhere. It acts on its own touches.
 * 
 */
public class TwisterButtonView extends ButtonView2Status
{
	/**
	 * screen the button is on
	 */
	private String mScreenName;
	/**
	 * score to share on the result screen
	 */
	private int mScore;

	public TwisterButtonView(Context context, float x, float y, float height, float width, Bitmap up,
			Bitmap down, String screenName)
	{
		super(context, x, y, height, width, up, down);
		mScreenName = screenName;
	}

	public void setScore(int score)
	{
		mScore = score;
	}

	@Override
	protected void onLifted(View v, MotionEvent event)
	{
		// Both share texts come URL-encoded.
		String text;
		if (mScreenName.equalsIgnoreCase(Config.RESULT_SCREEN))
		{
			text = Common.getTwitterContentForResult(mContext, mScore);
		}
		else
		{
			text = Common.getLineContentForTop(mContext, mScore);
		}
		mContext.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://twitter.com/intent/tweet?text=" + text)));
	}
}
