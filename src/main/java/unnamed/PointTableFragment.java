/*
 * Feeds PlayerStatsFragment's table with a series' points table. titles gives the seven headings,
 * and records unwraps each PointTableRow under "match_list" into its cells, one table row per team
 * in list order.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** A series' points table tab: a row per team given under "match_list". */
public class PointTableFragment extends PlayerStatsFragment {
    @Override
    protected String[] titles() {
        return new String[]{"Team", "P", "W", "L", "NR", "Pts", "NRR"};
    }

    @Override
    @SuppressWarnings("unchecked")
    protected List<String[]> records(Bundle arguments) {
        List<String[]> records = new ArrayList<>();
        // The unchecked cast expects a List of PointTableRow. If nothing is stored under
        // "match_list", the loop throws NullPointerException.
        for (PointTableRow row : (List<PointTableRow>) arguments.getSerializable("match_list")) {
            records.add(row.cells);
        }
        return records;
    }
}
