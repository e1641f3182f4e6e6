/*
 * Binds fantasy matches to RecyclerView rows. Each row shows the match name, both team names with
 * their logos and the start time. A tap opens Fatansy_match_info with the match's id as
 * "match_id". The list is shared with Team_Fantasy, which fills it, so the adapter shows whatever
 * that list holds.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.IPL_Fantasy.Fatansy_match_info;
import com.belnebex.livescore.fastliveline.livecricket.IPL_Fantasy.Team_Fantasy;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;

import java.util.List;

/** Rows of the fantasy match list: name, teams with images, start; a tap opens the match's info. */
public class FantasyMatchAdapter extends RecyclerView.Adapter<FantasyMatchAdapter.Holder> {
    private final Team_Fantasy activity;
    /**
     * Typed as List<?> but read as FantasyMatch in onBindViewHolder, so every element must be a
     * FantasyMatch or binding throws ClassCastException.
     */
    private final List<?> items;

    public FantasyMatchAdapter(Team_Fantasy activity, List<?> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_fantasy_match, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The row is bound again each time it scrolls in, so every field and the click target are
        // reset from this position's match.
        FantasyMatch match = (FantasyMatch) items.get(position);
        holder.name.setText(match.name);
        holder.team1.setText(match.team1);
        holder.team2.setText(match.team2);
        holder.dateTime.setText(match.dateTime);
        // Glide shows the placeholder until the logo loads. A new request on a recycled ImageView
        // replaces its earlier one, so a reused row does not get a stale logo.
        Glide.with(activity).load(match.team1Image).placeholder(R.drawable.team_logo_placeholder).into(holder.team1Image);
        Glide.with(activity).load(match.team2Image).placeholder(R.drawable.team_logo_placeholder).into(holder.team2Image);
        // The lambda captures this position's match, so a recycled row opens its new match.
        holder.itemView.setOnClickListener(v -> activity.startActivity(
                new Intent(activity, Fatansy_match_info.class).putExtra("match_id", match.id)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the six views once per inflated row, so binding does not repeat findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, team1, team2, dateTime;
        final ImageView team1Image, team2Image;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.fantasy_match_name);
            team1 = view.findViewById(R.id.fantasy_team1);
            team2 = view.findViewById(R.id.fantasy_team2);
            dateTime = view.findViewById(R.id.fantasy_match_time);
            team1Image = view.findViewById(R.id.fantasy_team1_image);
            team2Image = view.findViewById(R.id.fantasy_team2_image);
        }
    }
}
