// Stands in for Firebase's value listener: told on the main thread of the data read or the failure.
package database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
