// Stand-in for the ads SDK's API-level helper for API 26 and up, held by AppComponents.
package util;

import base.ApiHelper;

public class ApiHelper26 extends ApiHelper {
    public ApiHelper26(int kind) {
        super(kind);
    }
}
