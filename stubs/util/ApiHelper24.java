// Stand-in for the ads SDK's API-level helper for API 24 and up, held by AppComponents.
package util;

import base.ApiHelper;

public class ApiHelper24 extends ApiHelper {
    public ApiHelper24(int kind) {
        super(kind);
    }
}
