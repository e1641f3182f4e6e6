package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Firestore's async queue. Firestore runs its work in order on a worker thread; the
 * in-memory store runs it in order on the main thread, always after the enqueuing code returns.
 */
public class WorkQueue {
    public void enqueue(QueueTask task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
