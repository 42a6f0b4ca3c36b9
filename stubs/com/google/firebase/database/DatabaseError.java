// Stand-in for Firebase Realtime Database's DatabaseError (firebase-database is not served here).
// The in-process store has no rules and no network, so it never cancels a listener: the type is only
// passed to ValueEventListener.onCancelled.
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
