package unnamed;

/** Stand-in for Firestore's read Source; the in-memory store has no cache, so every read is DEFAULT. */
public enum ReadSource {
    DEFAULT
}
