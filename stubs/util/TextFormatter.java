// Stand-in for an ads SDK internal formatter held by AppComponents.
package util;

public final class TextFormatter {
}
