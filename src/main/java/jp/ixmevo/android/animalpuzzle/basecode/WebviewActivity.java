package jp.ixmevo.android.animalpuzzle.basecode;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the studio's site in a WebView. A plain Activity, like InfoActivity, so it has no ads.
 */
public class WebviewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// Pages and their links open in this view, not in the browser.
		webView.setWebViewClient(new WebViewClient());
		setContentView(webView);
		webView.loadUrl("http://studio.example/");
	}
}
