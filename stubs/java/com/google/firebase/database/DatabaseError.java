// Stand-in for Firebase's realtime database (DatabaseError).
package com.google.firebase.database;

/** Why a path could not be read. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
