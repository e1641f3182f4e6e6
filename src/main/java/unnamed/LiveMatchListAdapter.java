/*
 * Binds each LiveLineListModel of the given list to one item_live_match row and, on a tap, starts
 * LiveLine_Pager_Activity with that match's fields packed as extras. The list is held by
 * reference, so RecyclerView sees whatever the caller's list holds whenever it asks for the count
 * or a row. statusText is static so that other screens, such as MatchInfoFragment, turn the same
 * status code into the same word without needing an adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Models.LiveLineListModel;
import com.belnebex.livescore.fastliveline.livecricket.LiveLine.Activities.LiveLine_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;

import java.util.List;

/** Rows of the live match list; tapping a row opens that match's pager. */
public class LiveMatchListAdapter extends RecyclerView.Adapter<LiveMatchListAdapter.Holder> {
    /**
     * Used to inflate rows, as Glide's lifecycle owner, and to start the pager activity.
     */
    private final Activity activity;
    private final List<LiveLineListModel> matches;

    public LiveMatchListAdapter(Activity activity, List<LiveLineListModel> matches) {
        this.activity = activity;
        this.matches = matches;
    }

    /** "1" is live, "2" finished, anything else not started. */
    public static String statusText(String status) {
        // Comparing from the literal side means a null status doesn't throw. A null status falls
        // through to "Upcoming", as does any code other than "1" or "2", such as "3".
        return "1".equals(status) ? "Live" : "2".equals(status) ? "Finished" : "Upcoming";
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that the row's layout params are resolved against it.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_live_match, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final LiveLineListModel match = matches.get(position);
        // Series and match number share one line, e.g. series "Premier Cup" and number "12th
        // Match" show "Premier Cup, 12th Match".
        holder.series.setText(match.getSeriesName() + ", " + match.getMatchNumber());
        holder.team1.setText(match.getT1sort());
        holder.team2.setText(match.getT2sort());
        holder.status.setText(statusText(match.getStatus()));
        holder.title.setText(match.getTitle());
        holder.date.setText(match.getDate() + " | " + match.getVenue());
        // The app logo stands in while each flag image loads.
        Glide.with(activity).load(match.getFlage1()).placeholder(R.drawable.app_logo).into(holder.flag1);
        Glide.with(activity).load(match.getFlage2()).placeholder(R.drawable.app_logo).into(holder.flag2);
        // The listener is set anew on every bind and captures this position's match. A recycled
        // row therefore opens the match it now shows, not the one it first held.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, LiveLine_Pager_Activity.class);
                // These keys are what the pager activity receives. "match_key" carries the
                // match-info key, which is separate from the getFKey value sent under "key".
                intent.putExtra("key", match.getFKey());
                intent.putExtra("team1", match.getT1sort());
                intent.putExtra("team2", match.getT2sort());
                intent.putExtra("team1_full", match.getT1full());
                intent.putExtra("team2_full", match.getT2Full());
                intent.putExtra("flag1", match.getFlage1());
                intent.putExtra("flag2", match.getFlage2());
                intent.putExtra("status", match.getStatus());
                intent.putExtra("match_key", match.getMatch_info_key());
                intent.putExtra("series_name", match.getSeriesName());
                intent.putExtra("match_number", match.getMatchNumber());
                intent.putExtra("date", match.getDate());
                intent.putExtra("type", match.getFormat());
                // Always false when the pager is opened from this list.
                intent.putExtra("adsVisibility", false);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView series, team1, team2, status, title, date;
        final ImageView flag1, flag2;

        Holder(View view) {
            super(view);
            series = view.findViewById(R.id.txt_series);
            team1 = view.findViewById(R.id.txt_team1);
            team2 = view.findViewById(R.id.txt_team2);
            status = view.findViewById(R.id.txt_status);
            title = view.findViewById(R.id.txt_title);
            date = view.findViewById(R.id.txt_date);
            flag1 = view.findViewById(R.id.img_flag1);
            flag2 = view.findViewById(R.id.img_flag2);
        }
    }
}
