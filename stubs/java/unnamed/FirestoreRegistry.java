package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firestore's per-app component: the app's Firestore instances by database id. */
public class FirestoreRegistry {
    public final Map<String, FirebaseFirestore> instances = new HashMap<>();
    public final FirebaseApp app;
    public final Context context;
    /** Auth and request-metadata providers: a database kept in memory needs neither. */
    public final Object authProvider = null;
    public final Object metadataProvider = null;

    public FirestoreRegistry(FirebaseApp app) {
        this.app = app;
        this.context = app.applicationContext;
    }
}
