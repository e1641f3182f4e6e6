package unnamed;

import android.os.Bundle;

import java.util.List;

/** The player screen's "Bowling" tab: matches, innings, wickets, best, economy and average per format. */
public class PlayerBowlingFragment extends PlayerStatsFragment {
    @Override
    protected String[] titles() {
        // Seven titles that match PlayerInfo.BOWLING column for column; change both together, or
        // values fall under the wrong heading.
        return new String[]{"Format", "M", "Inn", "Wkts", "Best", "Econ", "Avg"};
    }

    @Override
    protected List<String[]> records(Bundle arguments) {
        return ((PlayerInfo) arguments.getSerializable("playerkey")).bowling;
    }
}
