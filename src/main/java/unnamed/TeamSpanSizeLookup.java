package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belnebex.livescore.fastliveline.livecricket.IPL_Fantasy.Fantasy_team_info;

/** Spans of the fantasy team-image grid: every team image takes the grid's full width. */
public class TeamSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final Fantasy_team_info activity;

    public TeamSpanSizeLookup(Fantasy_team_info activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Returning the full span count for every position puts each item on a row of its own.
        return activity.layoutManager.getSpanCount();
    }
}
