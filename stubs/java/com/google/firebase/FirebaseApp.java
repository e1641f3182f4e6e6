package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Firebase's FirebaseApp: the default app of the process and the components its
 * services are created from (here Firestore's instance registry).
 */
public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public Context applicationContext;
    public final Components components = new Components();

    /** Sets up the default app with the application's context; later calls return the same app. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        FirebaseApp app = getInstance();
        if (app.applicationContext == null) {
            app.applicationContext = context.getApplicationContext();
        }
        return app;
    }

    /** The default app. The real library sets it up at process start, so this stand-in makes it on first use. */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }

    /** Apps of this stand-in are never deleted, so there is nothing to refuse. */
    public void checkNotDeleted() {
    }

    /** The app's components, one instance per class, made on first request. */
    public class Components {
        private final Map<Class<?>, Object> instances = new HashMap<>();

        public synchronized <T> T get(Class<T> type) {
            Object instance = instances.get(type);
            if (instance == null && type == unnamed.FirestoreRegistry.class) {
                instance = new unnamed.FirestoreRegistry(FirebaseApp.this);
                instances.put(type, instance);
            }
            return type.cast(instance);
        }
    }
}
