package unnamed;

/** Stand-in for Firestore's write precondition; NONE lets a write go ahead whatever is stored. */
public class WritePrecondition {
    public static final WritePrecondition NONE = new WritePrecondition();

    private WritePrecondition() {
    }
}
