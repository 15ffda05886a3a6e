/*
 * Shows the privacy policy page in a WebView on a screen without a title bar. onCreate inflates
 * the layout, sets the WebView up for wide-viewport pages scaled to fit with pinch zoom, then
 * loads the URL that DialerPlayer supplied when the activity was constructed.
 */
package sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.DialerPlayer;

public class Activity_Policy extends Activity {
    public WebView webView;
    public final String privacyUrl = DialerPlayer.stringSparkingPrivacy();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Remove title bar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // feature is requested.
        setContentView(2131427359);
        webView = (WebView) findViewById(2131231386);


        // A plain WebViewClient keeps links opening inside this WebView rather than in an outside
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        refreshWebView(webView);
    }
    /**
     * Whatever view is passed in, this reloads privacyUrl into the webView field.
     */
    public void refreshWebView(View v) {
        webView.loadUrl(privacyUrl);
    }
}
