/*
 * Builds a list of session lines from the serializable "array" argument. The list has a heading
 * row followed by one session, no and yes row per entry. When the argument list is empty, it hides
 * the list and shows an empty text instead. Everything is built once in onCreateView from the
 * arguments, with no loading.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.R;

import java.util.ArrayList;
import java.util.List;

/** One innings' session lines (its "array" argument) as rows of session, no and yes, or a text when there are none. */
public class InningOneFragment extends Fragment {
    /**
     * Kept as a field so the inflated view stays reachable after onCreateView.
     */
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_match_rows, container, false);
        // The shared row layout has a spinner for loading screens. The data is already in the
        // arguments, so it is hidden at once.
        rootView.findViewById(R.id.progress).setVisibility(View.GONE);
        @SuppressWarnings("unchecked")
        ArrayList<InningsEntry> entries = (ArrayList<InningsEntry>) requireArguments().getSerializable("array");
        List<ScoreRowAdapter.Row> rows = new ArrayList<>();
        // true marks the heading row. It is added before any entry, so the adapter always has at
        // least one row.
        rows.add(new ScoreRowAdapter.Row(true, "Session", "No", "Yes"));
        for (InningsEntry entry : entries) {
            rows.add(new ScoreRowAdapter.Row(false, entry.session, entry.no, entry.yes));
        }
        RecyclerView list = rootView.findViewById(R.id.rv_rows);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(new ScoreRowAdapter(rows));
        // Emptiness is checked on entries, not rows, because rows always holds the heading. For
        // example, zero entries give one row but show the empty text.
        if (entries.isEmpty()) {
            list.setVisibility(View.GONE);
            TextView empty = rootView.findViewById(R.id.txt_empty);
            empty.setText("No sessions yet");
            empty.setVisibility(View.VISIBLE);
        }
        return rootView;
    }
}
