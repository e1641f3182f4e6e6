package com.google.firebase.auth;

/** Stand-in for Firebase's sign-in result: the user that was signed in. */
public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
