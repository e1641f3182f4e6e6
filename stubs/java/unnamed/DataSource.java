package unnamed;

/** Stand-in for Firestore's kinds of user data being parsed. */
public enum DataSource {
    Set, MergeSet
}
