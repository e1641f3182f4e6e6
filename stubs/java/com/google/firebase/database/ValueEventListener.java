// Stand-in for Firebase's realtime database (ValueEventListener).
package com.google.firebase.database;

/** Receives the snapshot of a path, or the error that kept it from being read. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
