/*
 * Shared adapter for the scorecard, commentary and players rows. Header rows get the primary
 * colour as background with white text; other rows get white with black text. A row's columns fill
 * the five column TextViews of item_score_row in order and hide the unused ones, so rows of
 * different widths share one layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.R;

import java.util.List;

/** Rows of a scorecard, commentary or players list: a title and up to five short columns. */
public class ScoreRowAdapter extends RecyclerView.Adapter<ScoreRowAdapter.Holder> {
    /**
     * The order of these ids is the order columns fill. A Row with more than five columns shows
     * only the first five.
     */
    private static final int[] COLUMNS = {R.id.txt_col1, R.id.txt_col2, R.id.txt_col3, R.id.txt_col4, R.id.txt_col5};

    /** One row; header rows stand out. */
    public static class Row {
        public final boolean header;
        public final String title;
        public final String[] columns;

        /**
         * columns may be empty; for example, an innings header row gives only a title, and all
         * five column views are then hidden.
         */
        public Row(boolean header, String title, String... columns) {
            this.header = header;
            this.title = title;
            this.columns = columns;
        }
    }

    public final List<Row> rows;

    public ScoreRowAdapter(List<Row> rows) {
        this.rows = rows;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Row row = rows.get(position);
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                row.header ? R.color.colorPrimary : R.color.white));
        int textColor = ContextCompat.getColor(holder.itemView.getContext(), row.header ? R.color.white : R.color.black);
        holder.title.setText(row.title);
        holder.title.setTextColor(textColor);
        // Every bind resets visibility, text and colour of all five columns because views are
        // recycled. Without this, a header's white text or a wide row's values would carry into a
        // later row. For example, a players row with only a role shows txt_col1 and hides txt_col2
        // to txt_col5.
        for (int i = 0; i < COLUMNS.length; i++) {
            // The holder caches only the title, so each column is looked up on every bind.
            TextView column = holder.itemView.findViewById(COLUMNS[i]);
            column.setVisibility(i < row.columns.length ? View.VISIBLE : View.GONE);
            column.setText(i < row.columns.length ? row.columns[i] : "");
            column.setTextColor(textColor);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_title);
        }
    }
}
