/*
 * Base fragment that fetches one match's JSON with Volley and shows, in a RecyclerView, the rows
 * that subclasses extract from it. onCreateView finds the views and calls load, which builds the
 * address from the stored base, the match key argument and part(). Every outcome ends in show:
 * with the parsed rows, or with an empty list when parsing fails or the request errors. Subclasses
 * supply the path segment, the JSON-to-rows mapping and the text shown when there is nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belnebex.livescore.fastliveline.livecricket.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of one match's data ("match_key" argument) fetched from the "live_upcoming_url" base at
 * api/v3/match/KEY/PART, shown as rows, or the empty text when there are none or the fetch fails.
 */
public abstract class MatchRowsFragment extends Fragment {
    public RecyclerView list;
    public TextView emptyText;
    public ProgressBar progress;

    /** The last path segment of the data: "scorecard", "commentary", "players". */
    protected abstract String part();

    /**
     * May throw JSONException on an unexpected reply; load catches it and shows the empty state
     * instead.
     */
    protected abstract List<ScoreRowAdapter.Row> rows(JSONObject data) throws JSONException;

    protected abstract String emptyMessage();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_rows, container, false);
        list = view.findViewById(R.id.rv_rows);
        emptyText = view.findViewById(R.id.txt_empty);
        progress = view.findViewById(R.id.progress);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must run after the views above are found, since show uses list, emptyText and progress.
        load();
        return view;
    }

    public void load() {
        String base = new PrefsManager(requireContext()).sharedPreferences.getString("live_upcoming_url", "");
        // UrlBuilder combines the base plus "api/v3/match/", the match key and "/" + part(). For
        // part "commentary", for example, the last piece is "/commentary".
        String url = UrlBuilder.build(new StringBuilder(base).append("api/v3/match/"),
                requireArguments().getString("match_key"), "/" + part());
        progress.setVisibility(View.VISIBLE);
        // A new request queue is created on every load.
        Volley.newRequestQueue(requireContext()).add(new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            show(rows(response));
                        } catch (JSONException e) {
                            show(new ArrayList<ScoreRowAdapter.Row>());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        show(new ArrayList<ScoreRowAdapter.Row>());
                    }
                }));
    }

    void show(List<ScoreRowAdapter.Row> rows) {
        // The reply can arrive after the fragment's view has been destroyed. getView is then null
        // and the views held in the fields are off screen, so nothing is updated.
        if (getView() == null) {
            return;
        }
        progress.setVisibility(View.GONE);
        // The empty message is set every time but shown only when rows is empty. A new
        // ScoreRowAdapter replaces the old one on every call, including the empty case.
        emptyText.setText(emptyMessage());
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        list.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        list.setAdapter(new ScoreRowAdapter(rows));
    }
}
