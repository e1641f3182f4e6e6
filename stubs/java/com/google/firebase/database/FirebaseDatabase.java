// Stand-in for Firebase's realtime database (FirebaseDatabase): the database is a JSON tree read
// from a data file, named by the system property "stub.database" (default stubs/data/database.json).
package com.google.firebase.database;

import org.json.JSONObject;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The database root: hands out references to paths of the tree read from the data file. */
public class FirebaseDatabase {
    public static final String DATA_FILE = "stub.database";
    private static FirebaseDatabase instance;

    private String loadedFile;
    private JSONObject tree;
    private String error;
    private final List<Map.Entry<DatabaseReference, ValueEventListener>> listeners = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        // Needs no FirebaseApp here, while Firebase throws an IllegalStateException when no
        // default app has been initialized.
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** Connects: reads the data file again, so that changes to it are seen, and hands each listener its path anew. */
    public synchronized void goOnline() {
        loadedFile = null;
        load();
        for (Map.Entry<DatabaseReference, ValueEventListener> entry : listeners) {
            entry.getKey().deliver(entry.getValue());
        }
    }

    synchronized void listen(DatabaseReference reference, ValueEventListener listener) {
        listeners.add(new AbstractMap.SimpleEntry<>(reference, listener));
        reference.deliver(listener);
    }

    synchronized void stopListening(String path, ValueEventListener listener) {
        listeners.removeIf(entry -> entry.getKey().path.equals(path) && entry.getValue() == listener);
    }

    synchronized boolean listening(String path, ValueEventListener listener) {
        for (Map.Entry<DatabaseReference, ValueEventListener> entry : listeners) {
            if (entry.getKey().path.equals(path) && entry.getValue() == listener) {
                return true;
            }
        }
        return false;
    }

    /** The tree of the data file the setting names now, read when that file changes; null if unreadable. */
    synchronized JSONObject load() {
        String file = System.getProperty(DATA_FILE, "stubs/data/database.json");
        if (!file.equals(loadedFile)) {
            loadedFile = file;
            try {
                tree = new JSONObject(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
                error = null;
            } catch (Exception e) {
                tree = null;
                error = "Database data " + file + " could not be read: " + e.getMessage();
            }
        }
        return tree;
    }

    synchronized String error() {
        return error;
    }
}
