// Stand-in for an ads SDK internal analytics component held by AppComponents.
package support;

public final class Analytics {
}
