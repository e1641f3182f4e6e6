/*
 * Shows one match's series, number, date, type, status word and both full team names from its
 * argument bundle, and makes each team name open Team_Player_Details. withMatchDetails must fill
 * the arguments before the fragment is shown. onCreateView and every TeamClick read them through
 * requireArguments, which throws when none were set. Because the values live in the arguments
 * rather than in fields, they come back when the system recreates the fragment.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.Team_Player_Details;
import com.belnebex.livescore.fastliveline.livecricket.R;

/** A match's details as given; each team name opens both teams' players on that team's tab. */
public class MatchInfoFragment extends Fragment {

    /**
     * Returns this, so a caller can write new MatchInfoFragment().withMatchDetails(...) in one
     * expression. setArguments must run before the fragment is added and its state is saved.
     */
    public MatchInfoFragment withMatchDetails(String matchKey, String team1Full, String team2Full, String seriesName,
                                              String matchNumber, String date, String type, String status) {
        Bundle args = new Bundle();
        args.putString("match_key", matchKey);
        args.putString("team1_full", team1Full);
        args.putString("team2_full", team2Full);
        args.putString("series_name", seriesName);
        args.putString("match_number", matchNumber);
        args.putString("date", date);
        args.putString("type", type);
        args.putString("status", status);
        setArguments(args);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_info, container, false);
        // The same bundle feeds all the texts below. The status code is turned into its word by
        // LiveMatchListAdapter.statusText, so "2" reads "Finished" here just as it does in the
        // list.
        final Bundle args = requireArguments();
        ((TextView) view.findViewById(R.id.txt_series)).setText(args.getString("series_name"));
        ((TextView) view.findViewById(R.id.txt_match_number)).setText(args.getString("match_number"));
        ((TextView) view.findViewById(R.id.txt_date)).setText(args.getString("date"));
        ((TextView) view.findViewById(R.id.txt_type)).setText(args.getString("type"));
        ((TextView) view.findViewById(R.id.txt_status)).setText(LiveMatchListAdapter.statusText(args.getString("status")));
        TextView team1 = view.findViewById(R.id.txt_team1);
        TextView team2 = view.findViewById(R.id.txt_team2);
        team1.setText(args.getString("team1_full"));
        team2.setText(args.getString("team2_full"));
        // Each label gets its own TeamClick holding "team1" or "team2". That value is the only
        // extra that differs between the two labels.
        team1.setOnClickListener(new TeamClick("team1"));
        team2.setOnClickListener(new TeamClick("team2"));
        return view;
    }

    /** Opens the players screen on the given team's tab. */
    class TeamClick implements View.OnClickListener {
        private final String team;

        TeamClick(String team) {
            this.team = team;
        }

        @Override
        public void onClick(View v) {
            // Arguments are read at click time, not copied when the listener is built. Both full
            // names go along whichever team was tapped.
            Bundle args = requireArguments();
            Intent intent = new Intent(getActivity(), Team_Player_Details.class);
            intent.putExtra("match_key", args.getString("match_key"));
            intent.putExtra("team", team);
            intent.putExtra("team1_name", args.getString("team1_full"));
            intent.putExtra("team2_name", args.getString("team2_full"));
            startActivity(intent);
        }
    }
}
