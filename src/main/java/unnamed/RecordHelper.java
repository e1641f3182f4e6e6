package unnamed;

import java.util.ArrayList;

/** Rows of the records screen: one ranked entry of a top-ten list. */
public class RecordHelper {
    public final String rank;
    public final String name;
    public final String value;

    public RecordHelper(String rank, String name, String value) {
        this.rank = rank;
        this.name = name;
        this.value = value;
    }

    /** Appends one row (rank, player, value as shown) to the list given to RecordAdapter. */
    public static void addItem(String rank, String name, String value, ArrayList<Object> items) {
        // Appends at the end, so rows show in the order they were added.
        items.add(new RecordHelper(rank, name, value));
    }
}
