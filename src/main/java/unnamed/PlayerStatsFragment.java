package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belnebex.livescore.fastliveline.livecricket.CustomUIControl.CustomTextViewComfortaaRegular;
import com.belnebex.livescore.fastliveline.livecricket.R;

import java.util.List;

/**
 * A table of records read from the fragment's arguments (for a player, one part of the PlayerInfo under
 * "playerkey", a row per format): a header of column titles and a row per record, or a line saying there
 * is no record.
 */
public abstract class PlayerStatsFragment extends Fragment {

    /** Column titles, one per value of a record. */
    protected abstract String[] titles();

    /** The records shown, taken from the fragment's arguments. */
    protected abstract List<String[]> records(Bundle arguments);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_stats, container, false);
        LinearLayout table = view.findViewById(R.id.stats_table);
        List<String[]> records = records(requireArguments());
        // The empty line and the table exclude each other: without records, not even the header
        // row is added.
        view.findViewById(R.id.stats_empty).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        if (!records.isEmpty()) {
            table.addView(row(titles(), true));
            for (String[] record : records) {
                table.addView(row(record, false));
            }
        }
        return view;
    }

    private LinearLayout row(String[] values, boolean header) {
        LinearLayout row = new LinearLayout(requireContext());
        // 6 dp in pixels, truncated by the cast. On a screen of density 3.0 this gives 18 px, and
        // on 1.5 it gives 9 px.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        row.setPadding(0, padding, 0, padding);
        for (String value : values) {
            TextView cell = new CustomTextViewComfortaaRegular(requireContext(), null);
            cell.setText(value);
            // One-argument setTextSize takes scaled pixels, so this is 12 sp.
            cell.setTextSize(12);
            // This two-argument getColor needs API level 23 or higher.
            cell.setTextColor(getResources().getColor(header ? R.color.colorPrimary : R.color.black, null));
            if (header) {
                cell.setTypeface(cell.getTypeface(), Typeface.BOLD);
            }
            // Zero width and weight 1 split the row equally among its cells. A record with a
            // different count from the titles splits differently, so its cells no longer sit under
            // their headings.
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }
}
