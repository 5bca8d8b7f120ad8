package jp.ixmevo.android.animalpuzzle;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: `mvn -q -B test -Dtest=Start` launches the app the way its launcher does, lets the
 * splash pass, prints each screen it reaches and saves target/splash.png and target/top.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Activity splash = Screens.launch();
		show(splash, "splash");
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		show(Screens.next(splash), "top");
	}

	private static void show(Activity activity, String name) throws Exception {
		System.out.println("Screen: " + activity.getClass().getSimpleName());
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Saved: target/" + name + ".png");
	}
}
