package com.google.firebase.auth;

import android.util.Log;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase's phone-number verification. Instead of an SMS, each request makes a fresh
 * 6-digit code for the number and logs it under the tag "PhoneAuthProvider" ("SMS code 123456 sent
 * to +91..."). Only the latest code of a number is accepted, once. Callbacks run on the main thread.
 */
public class PhoneAuthProvider {
    public static final String TAG = "PhoneAuthProvider";
    private static final SecureRandom RANDOM = new SecureRandom();
    /** verification id -> {phone number, code} of the codes not yet used. */
    private static final Map<String, String[]> pending = new HashMap<>();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String phoneNumber = options.phoneNumber;
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        Executor mainThread = TaskExecutors.MAIN_THREAD;
        // E.164: a "+", the country code and the subscriber number, 8 to 15 digits in all.
        if (!phoneNumber.matches("\\+[1-9][0-9]{7,14}")) {
            mainThread.execute(() -> callbacks.onVerificationFailed(
                    new FirebaseException("The format of the phone number provided is incorrect.")));
            return;
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        synchronized (pending) {
            for (Iterator<String[]> it = pending.values().iterator(); it.hasNext(); ) {
                if (it.next()[0].equals(phoneNumber)) {
                    it.remove();
                }
            }
            pending.put(verificationId, new String[]{phoneNumber, code});
        }
        Log.i(TAG, "SMS code " + code + " sent to " + phoneNumber);
        // An empty token; passing it back with a later request changes nothing here.
        ForceResendingToken token = new ForceResendingToken();
        // On success only onCodeSent is called; onVerificationCompleted, which Firebase calls on
        // automatic code retrieval, never fires here.
        mainThread.execute(() -> callbacks.onCodeSent(verificationId, token));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The phone number the credential proves, using up its code; null when the code is wrong. */
    static String redeem(PhoneAuthCredential credential) {
        synchronized (pending) {
            String[] sent = pending.get(credential.verificationId);
            if (sent == null || !sent[1].equals(credential.smsCode)) {
                return null;
            }
            pending.remove(credential.verificationId);
            return sent[0];
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    /** Handed back with each sent code, to be passed with a later request for a new one. */
    public static class ForceResendingToken {
    }
}
