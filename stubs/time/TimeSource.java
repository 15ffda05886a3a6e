// Stand-in for the ads SDK's clock singleton held by AppComponents.
package time;

public final class TimeSource {
    public static final TimeSource INSTANCE = new TimeSource();
}
