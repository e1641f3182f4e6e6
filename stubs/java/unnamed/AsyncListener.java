package unnamed;

import com.google.firebase.FirebaseException;
import com.google.firebase.firestore.EventListener;

import java.util.concurrent.Executor;

/** Stand-in for Firestore's async listener: hands events to a listener on an executor until muted. */
public class AsyncListener<T> implements EventListener<T> {
    private final Executor executor;
    private final EventListener<T> listener;
    private volatile boolean muted;

    public AsyncListener(Executor executor, EventListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onEvent(T value, FirebaseException error) {
        executor.execute(() -> {
            if (!muted) {
                listener.onEvent(value, error);
            }
        });
    }

    public void mute() {
        muted = true;
    }
}
