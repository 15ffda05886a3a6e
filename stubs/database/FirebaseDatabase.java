// Stands in for Firebase's Realtime Database: a database served over HTTP at repoInfo.
package database;

import utilities.RepoInfo;

public final class FirebaseDatabase {
    private final RepoInfo repoInfo;

    public FirebaseDatabase(RepoInfo repoInfo) {
        this.repoInfo = repoInfo;
    }

    /** The root of the database. */
    public DatabaseReference getReference() {
        return new DatabaseReference(repoInfo);
    }
}
