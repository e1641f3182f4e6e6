package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belnebex.livescore.fastliveline.livecricket.IPL_R_Corner.Record_preview;

/** Spans of the records grid: every row takes the grid's full width. */
public class RecordSpanLookup extends GridLayoutManager.SpanSizeLookup {
    private final Record_preview activity;

    public RecordSpanLookup(Record_preview activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        // Returning the full span count puts one item per row, whatever the grid's column count.
        return activity.layoutManager.getSpanCount();
    }
}
