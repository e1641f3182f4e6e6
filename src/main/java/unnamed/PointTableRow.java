package unnamed;

import java.io.Serializable;

/** One team's line of a series' points table, as shown: team, played, won, lost, no result, points, net run rate. */
public class PointTableRow implements Serializable {
    public final String[] cells;

    /**
     * Keeps the given array itself. Its order must follow the seven titles of the points table.
     */
    public PointTableRow(String... cells) {
        this.cells = cells;
    }
}
