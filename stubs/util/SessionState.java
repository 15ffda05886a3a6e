// Stand-in for an ads SDK internal session state held by AppComponents.
package util;

public final class SessionState {
}
