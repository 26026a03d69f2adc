// Stand-in for the WebViewSettings add-on library of B4A, written from the calls the modules make.
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewSettings {
	/** FAR, MEDIUM or CLOSE. */
	@SuppressWarnings("deprecation")
	public void setDefaultZoom(Object webView, String zoom) {
		((WebView) webView).getSettings().setDefaultZoom(WebSettings.ZoomDensity.valueOf(zoom));
	}
}
