package unnamed;

import android.os.Bundle;

import java.util.List;

/** The player screen's "Batting" tab: matches, innings, runs, highest, average, strike rate, 100s and 50s per format. */
public class PlayerBattingFragment extends PlayerStatsFragment {
    @Override
    protected String[] titles() {
        // One title per column of PlayerInfo.BATTING, in its order, so header cells line up with
        // record cells.
        return new String[]{"Format", "M", "Inn", "Runs", "HS", "Avg", "SR", "100", "50"};
    }

    @Override
    protected List<String[]> records(Bundle arguments) {
        return ((PlayerInfo) arguments.getSerializable("playerkey")).batting;
    }
}
