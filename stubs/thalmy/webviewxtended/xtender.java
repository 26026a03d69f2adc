// Stand-in for the WebViewXtended add-on library of B4A, written from the calls the modules make.
package thalmy.webviewxtended;

import android.webkit.WebView;

public class xtender {
	public void setInitialScale(Object webView, int percent) {
		((WebView) webView).setInitialScale(percent);
	}

	public void setVerticalScrollBarEnabled(Object webView, boolean enabled) {
		((WebView) webView).setVerticalScrollBarEnabled(enabled);
	}

	public void setHorizontalScrollBarEnabled(Object webView, boolean enabled) {
		((WebView) webView).setHorizontalScrollBarEnabled(enabled);
	}
}
