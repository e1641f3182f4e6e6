package unnamed;

/** Stand-in for Firestore's queued start of a query listen. */
public class ListenTask implements Runnable {
    private final FirestoreClientCore client;
    private final QueryListener listener;

    public ListenTask(FirestoreClientCore client, QueryListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.eventManager.addQueryListener(listener);
    }
}
