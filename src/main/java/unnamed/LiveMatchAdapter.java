/*
 * Binds live-line matches to rows that use LiveMatchListAdapter's holder, layout fields and status
 * text. Each row shows the series and title, both short team names with logos, the status, the
 * overview, and the start date with the venue. A tap opens LiveLine_Pager_Activity and passes the
 * match's fields as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Activities.LiveLine_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Models.LiveMatchModel;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;

import java.util.List;

/** Rows of the live-line match list (the live match list's row); tapping a row opens that match's pager. */
public class LiveMatchAdapter extends RecyclerView.Adapter<LiveMatchListAdapter.Holder> {
    private final Activity activity;
    /**
     * The adapter keeps this list itself, so changes to it show after the adapter is notified.
     */
    private final List<LiveMatchModel> matches;

    public LiveMatchAdapter(Activity activity, List<LiveMatchModel> matches) {
        this.activity = activity;
        this.matches = matches;
    }

    @NonNull
    @Override
    public LiveMatchListAdapter.Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveMatchListAdapter.Holder(LayoutInflater.from(activity).inflate(R.layout.item_live_match, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveMatchListAdapter.Holder holder, int position) {
        final LiveMatchModel match = matches.get(position);
        // For example, season "League" and title "Match 5" show as "League, Match 5".
        holder.series.setText(match.getSeason_name() + ", " + match.getTitle());
        holder.team1.setText(match.getTeam_a_short_name());
        holder.team2.setText(match.getTeam_b_short_name());
        // LiveMatchListAdapter.statusText turns the raw status code into the shown text.
        holder.status.setText(LiveMatchListAdapter.statusText(match.getStatus()));
        holder.title.setText(match.getStatus_overview());
        // Date and venue share one line split by " | ". Either may be "" when the reply lacked it.
        holder.date.setText(match.getStart_date() + " | " + match.getVenue());
        // app_logo shows while a team image loads and stays if the URL is "".
        Glide.with(activity).load(match.getImage_a()).placeholder(R.drawable.app_logo).into(holder.flag1);
        Glide.with(activity).load(match.getImage_b()).placeholder(R.drawable.app_logo).into(holder.flag2);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // The listener is set on every bind and captures this position's match, so a recycled
            // row opens its current match.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LiveLine_Pager_Activity.class);
                intent.putExtra("match_key", match.getKey());
                intent.putExtra("title", match.getTitle());
                intent.putExtra("series_name", match.getSeason_name());
                intent.putExtra("date", match.getStart_date());
                intent.putExtra("type", match.getFormat());
                intent.putExtra("status_match", match.getStatus_overview());
                intent.putExtra("team1_full", match.getTeamA());
                intent.putExtra("team2_full", match.getTeamB());
                // The extra keys, "vanue" included, must match what LiveLine_Pager_Activity reads.
                intent.putExtra("vanue", match.getVenue());
                intent.putExtra("status", match.getStatus());
                // "from" is always "all_match" from this list.
                intent.putExtra("from", "all_match");
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list as it is now, so adding or removing matches also needs the matching
        // notify call.
        return matches.size();
    }
}
