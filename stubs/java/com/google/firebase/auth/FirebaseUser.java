package com.google.firebase.auth;

/** Stand-in for Firebase's signed-in user: a phone-number user or an anonymous one. */
public class FirebaseUser {
    private final String uid;
    private final String phoneNumber;

    FirebaseUser(String uid, String phoneNumber) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
    }

    public String getUid() {
        return uid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isAnonymous() {
        return phoneNumber == null;
    }
}
