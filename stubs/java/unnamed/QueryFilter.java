package unnamed;

/** Stand-in for Firestore's query filter: decides whether a document matches. */
public abstract class QueryFilter {

    public abstract boolean matches(DocKey key, ObjectData data);

    public enum Operator {
        LESS_THAN("<"), LESS_THAN_OR_EQUAL("<="), EQUAL("=="), NOT_EQUAL("!="), GREATER_THAN(">"),
        GREATER_THAN_OR_EQUAL(">="), ARRAY_CONTAINS("array-contains"), ARRAY_CONTAINS_ANY("array-contains-any"),
        IN("in"), NOT_IN("not-in");

        public final String text;

        Operator(String text) {
            this.text = text;
        }
    }
}
