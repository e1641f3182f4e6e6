package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belnebex.livescore.fastliveline.livecricket.IPL_Fantasy.Team_Fantasy;

/** Spans of the fantasy match grid: every match row takes the grid's full width. */
public class SpanSizeProvider extends GridLayoutManager.SpanSizeLookup {
    private final Team_Fantasy activity;

    public SpanSizeProvider(Team_Fantasy activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // A span equal to the span count fills a whole row, so every position is its own row. The
        // count is read on each call, so it follows changes.
        return activity.layoutManager.getSpanCount();
    }
}
