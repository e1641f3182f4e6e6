/*
 * Base for tabs that fetch and show a list of matches: subclasses supply kind() and may override
 * path(). onViewCreated joins the stored "live_upcoming_url" base with that path and queues a
 * TeamMatchRequest. On success it hides the loading view, toggles the empty view and sets a
 * TeamMatchAdapter; on failure a LoadingErrorListener gets the loading view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belnebex.livescore.fastliveline.livecricket.R;

/**
 * A tab of matches: fetches "<live_upcoming_url><path>" (by default one team's matches, argument
 * "team_key": api/v3/team/<key>/match/<kind>) and shows a row per match, or says there are none.
 */
public abstract class TeamMatchesFragment extends Fragment {

    /** Which matches: "recent" (finished) or "upcoming". */
    protected abstract String kind();

    /** Where the list is, under the "live_upcoming_url" base. */
    protected String path() {
        // For team_key "abc" and kind "recent" this gives "api/v3/team/abc/match/recent"; a
        // missing key puts "null" into the path.
        return "api/v3/team/" + requireArguments().getString("team_key") + "/match/" + kind();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_matches, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.rv_team_matches);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        View loading = view.findViewById(R.id.team_matches_loading);
        View empty = view.findViewById(R.id.team_matches_empty);
        // The base is read from preferences with "" as the default, so with nothing stored the URL
        // is only the relative path.
        String url = new PrefsManager(requireContext()).sharedPreferences.getString("live_upcoming_url", "")
                + path();
        // A new queue is made each time the view is created, and its cache is cleared before the
        // request is added, dropping any stored replies.
        RequestQueue queue = Volley.newRequestQueue(requireContext());
        queue.getCache().clear();
        // The adapter is set even for an empty list, while the empty view is shown alongside it.
        queue.add(new TeamMatchRequest(url, matches -> {
            loading.setVisibility(View.GONE);
            empty.setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
            list.setAdapter(new TeamMatchAdapter(matches));
        }, new LoadingErrorListener(requireContext(), loading)));
    }
}
