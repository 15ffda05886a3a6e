// Stand-in for the ads SDK's API-level helper for API 30 and up, held by AppComponents.
package util;

import base.ApiHelper;

public class ApiHelper30 extends ApiHelper {
    public ApiHelper30(int kind) {
        super(kind);
    }
}
