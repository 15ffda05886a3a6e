// Stands in for Firebase's database URL parser.
package utilities;

import android.net.Uri;

import database.DatabaseException;

public final class DatabaseUrlParser {
    public static ParsedUrl parseUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (uri.getHost() == null || !("http".equals(scheme) || "https".equals(scheme))) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
        ParsedUrl parsed = new ParsedUrl();
        // The ns query parameter is ignored here; Firebase takes the namespace from it.
        parsed.repoInfo = new RepoInfo(scheme + "://" + uri.getEncodedAuthority());
        String path = uri.getPath() == null ? "" : uri.getPath();
        // "/" and "" both name the root.
        parsed.path = path.startsWith("/") ? path.substring(1) : path;
        return parsed;
    }
}
