// Stand-in for Firebase Realtime Database's Query (firebase-database is not served here): value
// listeners on one path of the in-process store (FirebaseDatabase); callbacks on the main looper.
package com.google.firebase.database;

import java.util.List;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** Gets the current value at once (also when absent), then again after each change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(new DatabaseReference(database, path), listener, false);
        return listener;
    }

    /** Stops the listener's events from this path. */
    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(path, listener);
    }

    /** Gets the current value once. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.addListener(new DatabaseReference(database, path), listener, true);
    }
}
