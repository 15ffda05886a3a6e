// Stands in for Firebase's database host description: where the database answers.
package utilities;

public final class RepoInfo {
    /** Scheme, host and port, with no trailing slash, e.g. "http://host:port". */
    public final String baseUrl;

    /**
     * Firebase's RepoInfo keeps host, secure flag and namespace separately; this stub holds one
     * base URL string.
     */
    public RepoInfo(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
