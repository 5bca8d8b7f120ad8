/*
 * Builds a ButtonViewMultiLanguage at (50, 40) with a 300x100 image and the title "OK", lays it
 * out in a 600x400 RelativeLayout, and records drawText calls through a Canvas subclass to see
 * where the title is drawn. It then sends touches through the parent and checks that only a press
 * released inside the button reaches the callback.
 */
package jp.ixmevo.android.animalpuzzle;

import static jp.ixmevo.android.animalpuzzle.Screens.touch;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import jp.ixmevo.android.animalpuzzle.basecode.common.Config;
import jp.ixmevo.android.animalpuzzle.basecode.view.ButtonViewMultiLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ButtonViewMultiLanguageTest {

	/** The title is drawn centred on the image; a touch lifted inside calls back, one slid out first does not. */
	@Test
	public void titleAndTouch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// A ratioX of 1 leaves x unscaled, so the button spans x 50 to 350 in the parent.
		Config.ratioX = 1;
		Bitmap image = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
		ButtonViewMultiLanguage button = new ButtonViewMultiLanguage(context, 50, 40, 100, 300, image, image, "OK");
		List<Integer> calls = new ArrayList<>();
		button.setTouchCallBack((v, e) -> calls.add(e.getAction()));
		RelativeLayout parent = new RelativeLayout(context);
		parent.addView(button);
		parent.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		parent.layout(0, 0, 600, 400);
		List<Object> drawn = new ArrayList<>();
		button.draw(new Canvas(image.copy(Bitmap.Config.ARGB_8888, true)) {
			@Override
			public void drawText(String text, float x, float y, Paint paint) {
				drawn.addAll(List.of(text, x, paint.getTextAlign()));
			}
		});
		// The title is drawn at x 150, half the 300-pixel width in the button's own coordinates,
		// with CENTER alignment.
		assertEquals(List.of("OK", 150f, Paint.Align.CENTER), drawn);
		// Parent point (200, 90) lies inside the button, so this down and up pair yields the
		// single recorded ACTION_UP.
		touch(parent, MotionEvent.ACTION_DOWN, 200, 90);
		touch(parent, MotionEvent.ACTION_UP, 200, 90);
		touch(parent, MotionEvent.ACTION_DOWN, 200, 90);
		// x 500 is past the button's right edge at 350, so the press leaves it and the later up is
		// not reported.
		touch(parent, MotionEvent.ACTION_MOVE, 500, 90);
		touch(parent, MotionEvent.ACTION_UP, 500, 90);
		assertEquals(List.of(MotionEvent.ACTION_UP), calls);
	}
}
