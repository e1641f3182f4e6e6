package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

/** Stand-in for Firestore's queued write: applies the mutations and completes the write's task. */
public class WriteTask implements Runnable {
    private final FirestoreClientCore client;
    private final List<WriteMutation> mutations;
    private final TaskCompletionSource<Void> result;

    public WriteTask(FirestoreClientCore client, List<WriteMutation> mutations, TaskCompletionSource<Void> result) {
        this.client = client;
        this.mutations = mutations;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            client.write(mutations);
            // The task completes once the write is applied in memory; Firestore's completes only
            // when the backend acknowledges it.
            result.setResult(null);
        } catch (RuntimeException e) {
            result.setException(e);
        }
    }
}
