package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Firebase Authentication: one signed-in user per process, signed in with a phone
 * credential (checked against the codes PhoneAuthProvider sent) or anonymously. A phone number
 * always signs in to the same account.
 */
public class FirebaseAuth {
    private static FirebaseAuth instance;

    /**
     * Kept only in memory, so after a restart a number gets a new uid, unlike Firebase, where an
     * account's uid lasts.
     */
    private final Map<String, String> uidByPhoneNumber = new HashMap<>();
    /**
     * Not persisted, so each process starts signed out, unlike Firebase, which restores the last
     * user.
     */
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Succeeds only when the credential holds the code last sent for its verification id. */
    public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        String phoneNumber = PhoneAuthProvider.redeem(credential);
        if (phoneNumber == null) {
            source.setException(new FirebaseException("The SMS verification code is invalid."));
            return source.getTask();
        }
        String uid = uidByPhoneNumber.get(phoneNumber);
        if (uid == null) {
            uid = UUID.randomUUID().toString();
            uidByPhoneNumber.put(phoneNumber, uid);
        }
        currentUser = new FirebaseUser(uid, phoneNumber);
        source.setResult(new AuthResult(currentUser));
        return source.getTask();
    }

    /** Keeps a signed-in anonymous user; any other user is replaced by a new anonymous one. */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null || !currentUser.isAnonymous()) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString(), null);
        }
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        source.setResult(new AuthResult(currentUser));
        return source.getTask();
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
