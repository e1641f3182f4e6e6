package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Stand-in for Firestore's continuation that turns a finished write into its document reference. */
public class DocumentResultMapper implements Continuation<Void, DocRef> {
    private final DocRef document;

    public DocumentResultMapper(DocRef document) {
        this.document = document;
    }

    @Override
    public DocRef then(Task<Void> task) throws Exception {
        if (!task.isSuccessful()) {
            throw task.getException();
        }
        return document;
    }
}
