// Stand-in for the ads SDK's API-level helper for API 28 and up, held by AppComponents.
package util;

import base.ApiHelper;

public class ApiHelper28 extends ApiHelper {
    public ApiHelper28(int kind) {
        super(kind);
    }
}
