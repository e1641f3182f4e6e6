package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;
import com.google.firebase.firestore.EventListener;

/** Stand-in for Firestore's one-time get: takes the first snapshot, ends the listen, completes the result. */
public class GetSnapshotListener implements EventListener<QueryResult> {
    private final TaskCompletionSource<QueryResult> result;
    private final TaskCompletionSource<ListenerHandle> registration;
    public final ReadSource source;

    public GetSnapshotListener(TaskCompletionSource<QueryResult> result, TaskCompletionSource<ListenerHandle> registration, ReadSource source) {
        this.result = result;
        this.registration = registration;
        this.source = source;
    }

    @Override
    public void onEvent(QueryResult snapshot, FirebaseException error) {
        if (result.getTask().isComplete()) {
            return;
        }
        if (error != null) {
            result.setException(error);
            return;
        }
        // Here the listen is removed whenever the registration task succeeds; Firestore instead
        // blocks on that task, then removes it.
        registration.getTask().addOnSuccessListener(DirectExecutors.DIRECT, ListenerHandle::remove);
        result.setResult(snapshot);
    }
}
