/*
 * Shows a series' match list handed in through the arguments instead of fetching it. It reads the
 * serialized List<TeamMatch> under "match_list" and shows it with a TeamMatchAdapter in the
 * fragment_team_matches layout, which TeamMatchesFragment also uses. The empty view shows only
 * when the list has no entries.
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

import com.belnebex.livescore.fastliveline.livecricket.R;

import java.util.List;

/** A series' match list tab: a row per match given under "match_list", or a line saying there are none. */
public class SeriesMatchListFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_team_matches, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Unchecked cast: the argument must be a List of TeamMatch; if "match_list" is absent the
        // value is null and the isEmpty call below throws.
        List<TeamMatch> matches = (List<TeamMatch>) requireArguments().getSerializable("match_list");
        RecyclerView list = view.findViewById(R.id.rv_team_matches);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new TeamMatchAdapter(matches));
        // No fetch happens here, so the shared layout's loading view is hidden straight away.
        view.findViewById(R.id.team_matches_loading).setVisibility(View.GONE);
        view.findViewById(R.id.team_matches_empty).setVisibility(matches.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
