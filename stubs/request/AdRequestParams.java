// Stand-in for the ads SDK's search-ad request parameters (read by BackgroundTask type 0).
package request;

import java.util.TreeMap;

public final class AdRequestParams {
    public String query, publisherId, appVersion;
    public final TreeMap<String, String> extraParams = new TreeMap<>();
}
