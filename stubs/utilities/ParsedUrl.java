// Stands in for Firebase's parsed database URL: the host part and the path inside the database.
package utilities;

public final class ParsedUrl {
    /**
     * Firebase types this field as Path rather than String; this stub stores the path as a plain
     * string.
     */
    public String path;
    public RepoInfo repoInfo;
}
