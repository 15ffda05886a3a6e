/*
 * Gathers static helpers for building strings, logging through a reused builder and writing single
 * preferences.
 */
package preferences;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * String building, logging and preference writes shared by the screens.
 */
public final class StringHelper {
    /** Joins the parts into one string. */
    public static String concat(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Appends first and second to sb and returns the text. */
    public static String joinPath(StringBuilder sb, String first, String second) {
        // The result is the whole builder's text, not just the two parts: with sb holding "a/",
        // joinPath(sb, "b", "c") gives "a/bc".
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    /** Appends value to sb and logs the text under tag. */
    public static void logWithTag(StringBuilder sb, String value, String tag) {
        sb.append(value);
        Log.d(tag, sb.toString());
    }

    /** Logs value under tag as logWithTag does, then starts the next message with prefix. */
    public static StringBuilder appendAll(StringBuilder sb, String value, String tag, String prefix) {
        logWithTag(sb, value, tag);
        // The logged builder is left as it is and a new one is returned, so callers must use the
        // return value for the next message.
        return new StringBuilder(prefix);
    }

    /** Writes one string preference at once. */
    public static void putString(SharedPreferences prefs, String key, String value) {
        // commit blocks the calling thread until the write is done, and its boolean result is
        // ignored.
        prefs.edit().putString(key, value).commit();
    }
}
