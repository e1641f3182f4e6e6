/*
 * Draws one item_team_match row per TeamMatch, joining fields into three text lines plus a result
 * line. A tap starts the pager with eight of the match's fields as extras; the result is shown but
 * not sent. Views are inflated from the parent's context, so the adapter needs no Context of its
 * own and serves both the series tab and the team tabs.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine2_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.R;

import java.util.List;

/**
 * Rows of matches (a team's, a series', or an upcoming or results tab's): series and match number, the two teams,
 * date and type, and the result (empty before the match). A row opens the match's pager
 * (LiveLine2_Pager_Activity) with its fields.
 */
public class TeamMatchAdapter extends RecyclerView.Adapter<TeamMatchAdapter.Holder> {
    private final List<TeamMatch> matches;

    public TeamMatchAdapter(List<TeamMatch> matches) {
        this.matches = matches;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_match, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TeamMatch match = matches.get(position);
        // For example, seriesName "Cup" and matchNumber "3rd Match" give "Cup, 3rd Match"; fields
        // missing from the JSON arrive as "" from TeamMatch.parse, leaving just ", ".
        holder.series.setText(match.seriesName + ", " + match.matchNumber);
        holder.teams.setText(match.team1Name + " vs " + match.team2Name);
        holder.date.setText(match.date + " \u2022 " + match.type);
        holder.result.setText(match.result);
        // TeamMatch.parse gives "" for a missing result, which hides the line entirely instead of
        // leaving a blank row.
        holder.result.setVisibility(match.result.isEmpty() ? View.GONE : View.VISIBLE);
        // Starts the pager from the clicked view's context; each extra key matches the JSON field
        // name the value came from.
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(new Intent(v.getContext(), LiveLine2_Pager_Activity.class)
                .putExtra("match_key", match.matchKey).putExtra("status", match.status).putExtra("team1name", match.team1Name)
                .putExtra("team2name", match.team2Name).putExtra("series_name", match.seriesName)
                .putExtra("match_number", match.matchNumber).putExtra("date", match.date).putExtra("type", match.type)));
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView series;
        final TextView teams;
        final TextView date;
        final TextView result;

        Holder(View view) {
            super(view);
            series = view.findViewById(R.id.match_series);
            teams = view.findViewById(R.id.match_teams);
            date = view.findViewById(R.id.match_date);
            result = view.findViewById(R.id.match_result);
        }
    }
}
