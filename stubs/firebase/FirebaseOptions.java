// Stands in for Firebase's app options: the database URL comes from a string resource (a setting).
package firebase;

public final class FirebaseOptions {
    /**
     * Firebase's options are immutable, read by getters; these fields are set directly.
     */
    public String databaseUrl;
    public String projectId;
}
