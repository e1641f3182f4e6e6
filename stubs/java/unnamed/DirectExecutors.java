package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for Firestore's executors: DIRECT runs work on the calling thread. */
public class DirectExecutors {
    public static final Executor DIRECT = Runnable::run;
}
