package unnamed;

/** Stand-in for a unit of work on Firestore's queue. */
public class QueueTask implements Runnable {
    private final Runnable work;

    public QueueTask(Runnable work) {
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
