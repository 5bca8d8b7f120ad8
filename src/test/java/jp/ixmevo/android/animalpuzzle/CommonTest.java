/*
 * Runs the ranking screen at a 360x960dp hdpi configuration, which is 540x1440 pixels, and checks
 * the x and y scale factors, the placement of the Back button, the sizes of two button bitmaps and
 * the background bitmap.
 */
package jp.ixmevo.android.animalpuzzle;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.renlerio.android.hozukipuzzle.R;

import jp.ixmevo.android.animalpuzzle.basecode.RankingActivity;
import jp.ixmevo.android.animalpuzzle.basecode.common.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

	/** At another screen size, positions, buttons and bitmaps scale by x and y. */
	@Test
	@org.robolectric.annotation.Config(qualifiers = "w360dp-h960dp-hdpi")
	public void otherScreenSize() throws Exception {
		Activity r = Screens.start(RankingActivity.class);
		// The two ratios differ, so x and y scale separately rather than by one common factor.
		assertEquals(0.75f, Config.ratioX, 1e-6);
		assertEquals(1.125f, Config.ratioY, 1e-6);
		View back = r.findViewById(800);
		// Back (id 800) measures 187x96, the same as its bitmap, so the view's size follows the
		// scaled image.
		assertEquals("180 965 187 96", back.getLeft() + " " + back.getTop() + " "
				+ back.getWidth() + " " + back.getHeight());
		assertEquals("187 96", size(Config.BTN_RANKIN_BACK_UP));
		assertEquals("333 114", size(Config.BTN_RANKIN_LEADERBOARD_DOWN));
		// The background bitmap matches the full 540x1440-pixel screen.
		assertEquals("540 1440", size(((BitmapDrawable) r.findViewById(R.id.parent)
				.getBackground()).getBitmap()));
	}

	private static String size(Bitmap b) {
		return b.getWidth() + " " + b.getHeight();
	}
}
