package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

/** Stand-in for Firestore's snapshot listener: a value, or the error that ended the listen. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseException error);
}
