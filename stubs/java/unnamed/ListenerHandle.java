package unnamed;

/** Stand-in for Firestore's listener registration: remove() ends the listen. */
public class ListenerHandle {
    private final FirestoreClientCore client;
    private final QueryListener queryListener;
    private final AsyncListener<?> asyncListener;

    public ListenerHandle(FirestoreClientCore client, QueryListener queryListener, AsyncListener<?> asyncListener) {
        this.client = client;
        this.queryListener = queryListener;
        this.asyncListener = asyncListener;
    }

    public void remove() {
        asyncListener.mute();
        // Unlike Firestore, which queues the removal on its worker, the listen ends here at once.
        client.eventManager.removeQueryListener(queryListener);
    }
}
