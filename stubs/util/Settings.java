// Stand-in for an ads SDK internal settings holder built by AppComponents.
package util;

public final class Settings {
    public boolean enabled;
    public float scale;
}
