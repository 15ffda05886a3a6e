// Stand-in for the ads SDK's API-level helper held by AppComponents (the int is R8's merged-class selector).
package base;

public class ApiHelper {
    public ApiHelper(int kind) {
    }
}
