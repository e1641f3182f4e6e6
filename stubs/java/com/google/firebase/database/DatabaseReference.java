// Stand-in for Firebase's realtime database (DatabaseReference): one path of the JSON tree.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/** A path in the database; listeners get a snapshot of the node at the path on the main thread. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Listens to the path: the listener gets its snapshot now and again each time the data is read anew. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }

    /** Stops the listener's snapshots of this path, those already on their way included. */
    public void removeEventListener(ValueEventListener listener) {
        database.stopListening(path, listener);
    }

    /** Hands the listener the snapshot of the path on the main thread, if it still listens then. */
    void deliver(final ValueEventListener listener) {
        final JSONObject tree = database.load();
        final String error = database.error();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!database.listening(path, listener)) {
                    return;
                }
                if (tree == null) {
                    listener.onCancelled(new DatabaseError(error));
                    return;
                }
                Object node = tree;
                for (String segment : path.split("/")) {
                    if (!segment.isEmpty()) {
                        node = node instanceof JSONObject ? ((JSONObject) node).opt(segment) : null;
                    }
                }
                listener.onDataChange(new DataSnapshot(node));
            }
        });
    }
}
