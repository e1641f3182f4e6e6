package unnamed;

import com.google.android.gms.tasks.Continuation;

import java.security.SecureRandom;
import java.util.Random;

/** Stand-in for Firestore's utilities: its random source and the continuation that drops a task's value. */
public class FirestoreUtil {
    public static final Random RANDOM = new SecureRandom();

    public static final Continuation<Object, Void> VOID_CONTINUATION = task -> {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return null;
    };
}
