// Stand-in for the ads SDK's flag store: every flag reads false, so loads run on the calling thread.
package adrequest;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public static final AdSettings settings = instance;
    public final AdSettings flags = this;

    public Object get(Object flag) {
        return Boolean.FALSE;
    }

    public Object read(Object flag) {
        return Boolean.FALSE;
    }
}
