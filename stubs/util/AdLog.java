// Stand-in for the ads SDK's log helper; the callers' five names all write a warning.
package util;

import android.util.Log;

public final class AdLog {
    public static void warn(String message, Throwable e) {
        Log.w("Ads", message, e);
    }

    public static void error(String message, Throwable e) {
        warn(message, e);
    }

    public static void logError(String message, Throwable e) {
        warn(message, e);
    }

    public static void logWarning(String message, Throwable e) {
        warn(message, e);
    }

    public static void reportError(String message, Throwable e) {
        warn(message, e);
    }
}
