// Stands in for Firebase's database component: gives the database of a host.
package database;

import utilities.RepoInfo;

public final class DatabaseComponent {
    public FirebaseDatabase getDatabase(RepoInfo repoInfo) {
        // A new database each call; Firebase caches one per host.
        return new FirebaseDatabase(repoInfo);
    }
}
