package com.google.firebase;

/** Stand-in for Firebase's base exception (failed sign-ins and phone verifications). */
public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
