package com.google.firebase.firestore;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;

import unnamed.CoreQuery;
import unnamed.DataReader;
import unnamed.FirestoreClientCore;
import unnamed.FirestoreQuery;
import unnamed.FirestoreRegistry;
import unnamed.ResourcePathModel;

/**
 * Stand-in for Cloud Firestore: one database per instance, kept in memory by its client
 * (FirestoreClientCore), which runs queries and writes on the main thread's queue.
 */
public class FirebaseFirestore {
    public final String databaseId;
    public final FirestoreClientCore client = new FirestoreClientCore();
    public final DataReader userDataReader = new DataReader();

    private FirebaseFirestore(String databaseId) {
        this.databaseId = databaseId;
    }

    /** The app, context and providers are not needed by an in-memory database. */
    public static FirebaseFirestore newInstance(Context context, FirebaseApp app, Object authProvider, String databaseId,
                                                FirestoreRegistry registry, Object metadataProvider) {
        return new FirebaseFirestore(databaseId);
    }

    public FirestoreQuery collection(String collectionPath) {
        Preconditions.checkNotNull(collectionPath, "Provided collection path must not be null.");
        ResourcePathModel path = ResourcePathModel.fromString(collectionPath);
        if (path.length() % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + path.canonicalString() + " has " + path.length());
        }
        return new FirestoreQuery(CoreQuery.atPath(path), this);
    }
}
