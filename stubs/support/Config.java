// Stand-in for an ads SDK internal config built by AppComponents.
package support;

public final class Config {
    public Object listener, current, handler, pending;
    public boolean active;
}
