/*
 * Serves a descriptor XML and an image from an HttpServer on a free local port and points
 * Screens.webPort at it, so the app's HTTP requests land here through the proxy setting. The files
 * map turns request paths into bodies, and any absent path gets 404. The first test follows the
 * banner from load through tap, slides and dismissal; the second checks that no banner is added
 * offline and that a failed descriptor fetch reports only error code 1. Each test gets a new
 * server, and webPort goes back to 1 afterwards.
 */
package jp.ixmevo.android.animalpuzzle;

import static jp.ixmevo.android.animalpuzzle.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlerio.android.hozukipuzzle.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import jp.ixmevo.android.animalpuzzle.basecode.TopActivity;
import jp.ixmevo.android.animalpuzzle.basecode.common.specialbanner.SpecialBannerAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The top screen's new-games banner, with its descriptor and image served from this machine: the
 * app's requests to newgames.example reach this test's server through the proxy setting.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	/**
	 * Path the descriptor is requested at; noBanner appends it to the host, so the request maps to
	 * this key.
	 */
	private static final String XML = "/newgames/newgames.xml";
	/**
	 * Base64 image body, decoded in the test and served as /banner.png.
	 */
	private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAACgAAAAUAQAAAADXPUIWAAAADElEQVR4XmNgGBgAAAB4AAHyCyi5AAAAAElFTkSuQmCC";
	/**
	 * A concurrent map, because the server's handler threads read it while the test thread writes
	 * it.
	 */
	private final Map<String, byte[]> files = new ConcurrentHashMap<>();
	private HttpServer server;

	@Before
	public void serve() throws Exception {
		// Port 0 lets the system choose a free port, which is read back below.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] body = files.get(ex.getRequestURI().getPath());
			// A length of -1 tells HttpServer that there is no body, which matches the 404 case.
			ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				ex.getResponseBody().write(body);
			}
			ex.close();
		});
		server.start();
		// Screens.start copies webPort into http.proxyPort, so it must be set before any screen
		// starts.
		Screens.webPort = server.getAddress().getPort();
	}

	@After
	public void stop() {
		// Restores the port nothing listens on, so later tests' requests fail instead of reaching
		// a stopped server.
		Screens.webPort = 1;
		server.stop(0);
	}

	/** The banner shows at the top, opens its url on a tap, slides in and out, and its cross dismisses it. */
	@Test
	public void newGamesBanner() throws Exception {
		// Through the proxy the request URI is absolute, but only its path is used for the lookup,
		// so the newgames.example host needs no real server.
		files.put(XML, ("<newgames><banner>http://newgames.example/banner.png</banner>"
				+ "<url>http://newgames.example/app</url><gif>0</gif></newgames>").getBytes());
		files.put("/banner.png", Base64.getDecoder().decode(PNG));
		Activity top = Screens.start(TopActivity.class);
		ViewGroup banner = Screens.child(top.findViewById(R.id.parent), SpecialBannerAds.class);
		// The banner loads off the main thread; until polls until there are two children and the
		// second is visible.
		assertTrue(until(() -> banner.getChildCount() == 2 && banner.getChildAt(1).getVisibility() == View.VISIBLE));
		assertEquals(ImageView.class, banner.getChildAt(0).getClass());
		assertEquals(0, banner.getTop());
		((SpecialBannerAds) banner).resumeLoading();
		Screens.tap(banner.getChildAt(0));
		Intent open = shadowOf(top).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " http://newgames.example/app", open.getAction() + " " + open.getDataString());
		// Advances the main looper by ten seconds so the slide animations run; three start and end
		// pairs are expected in the animation log tag.
		ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
		assertEquals("onAnimationStart onAnimationEnd ".repeat(3), AdsTest.log("NguyenTT"));
		// After the slides the banner is left invisible.
		assertEquals(View.INVISIBLE, banner.getVisibility());
		banner.getChildAt(1).performClick();
		// Clicking the second child removes the banner from its parent.
		assertNull(banner.getParent());
	}

	/** Offline the top screen loads no banner; an unreadable descriptor ends in onError with no image. */
	@Test
	public void noBanner() throws Exception {
		ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline before the top screen starts.
		shadowOf(net).setActiveNetworkInfo(null);
		Activity top = Screens.start(TopActivity.class);
		assertNull(Screens.child(top.findViewById(R.id.parent), SpecialBannerAds.class));
		List<Integer> events = new CopyOnWriteArrayList<>();
		// Built directly rather than through the screen so the listener can record callbacks;
		// onSuccess records -1, so any success would show up in events.
		SpecialBannerAds failed = new SpecialBannerAds(top, new SpecialBannerAds.OnBannerDismissListener() {
			public void onError(int code) {
				events.add(code);
			}

			public void onDismiss() {
			}

			public void onSuccess() {
				events.add(-1);
			}
		}, "http://newgames.example" + XML);
		// Files is empty in this test, so the descriptor request gets 404 and code 1 arrives from
		// the load thread; the next assertion proves it came once and with no success.
		assertTrue(until(() -> events.contains(1)));
		assertEquals(List.of(1), events);
		// The banner holds a single child, so no image was added.
		assertEquals(1, failed.getChildCount());
	}
}
