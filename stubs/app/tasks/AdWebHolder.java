// Stand-in for the ads SDK's search-ad web view holder that BackgroundTask type 0 fills.
package app.tasks;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.V4;

import java.util.concurrent.Future;

import request.AdRequestParams;

public final class AdWebHolder {
    public Context context;
    public WebView webView;
    public Future<V4> adDataFuture;
    public V4 adDataProcessor;
    public AdRequestParams requestParams;

    public String getBaseUrl() {
        return "";
    }
}
