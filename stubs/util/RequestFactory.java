// Stand-in for an ads SDK internal request factory held by AppComponents.
package util;

public final class RequestFactory {
}
