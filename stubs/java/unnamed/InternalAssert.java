package unnamed;

/** Stand-in for Firestore's internal assertion. */
public class InternalAssert {
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }
}
