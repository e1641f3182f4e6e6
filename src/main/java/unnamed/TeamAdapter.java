package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belnebex.livescore.fastliveline.livecricket.BrowseTeams.Activity.TeamList_Pager_Activity;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One adapter for the app's team lists, one row per item type: a Team row (the teams list) opens that
 * team's matches; a TeamItem row (a fantasy match's teams of one kind) shows that team's image and number.
 * Each item type has its view type, holder and row layout.
 */
public class TeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type per item class. The two values must differ, since onCreateViewHolder picks the row
     * layout by them.
     */
    public static final int TYPE_TEAM = 0;
    public static final int TYPE_FANTASY_TEAM = 1;

    private final Context context;
    /**
     * Typed loosely so one adapter can hold Team or TeamItem entries, even mixed.
     */
    private final List<?> items;

    public TeamAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof Team) {
            return TYPE_TEAM;
        }
        if (item instanceof TeamItem) {
            return TYPE_FANTASY_TEAM;
        }
        // Any other class throws here, and a null item fails on getClass(), so lists must hold
        // only Team and TeamItem.
        throw new IllegalArgumentException("no row for " + item.getClass().getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FANTASY_TEAM) {
            return new FantasyTeamHolder(inflater.inflate(R.layout.item_fantasy_team, parent, false));
        }
        // Any view type other than TYPE_FANTASY_TEAM gets a team row.
        return new TeamHolder(inflater.inflate(R.layout.item_team_trending, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class. The casts hold because getItemViewType gave each item its
        // matching holder.
        if (holder instanceof TeamHolder) {
            ((TeamHolder) holder).bind((Team) items.get(position));
        } else if (holder instanceof FantasyTeamHolder) {
            ((FantasyTeamHolder) holder).bind((TeamItem) items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A team's logo, name and short name; a tap opens its recent and upcoming matches. */
    class TeamHolder extends RecyclerView.ViewHolder {
        final ImageView logo;
        final TextView name;
        final TextView shortName;

        TeamHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.team_logo);
            name = view.findViewById(R.id.team_name);
            shortName = view.findViewById(R.id.team_short_name);
        }

        /**
         * An inner class, because it uses the adapter's context for Glide and for starting the
         * team screen.
         */
        void bind(Team team) {
            name.setText(team.name);
            shortName.setText(team.shortName);
            // With no error image set, Glide also shows the placeholder when the logo fails or is
            // null.
            Glide.with(context).load(team.logo).placeholder(R.drawable.team_logo_placeholder).into(logo);
            // Rebound on every bind, so a recycled row opens the team it now shows.
            itemView.setOnClickListener(v -> context.startActivity(
                    new Intent(context, TeamList_Pager_Activity.class).putExtra("team_key", team.key)));
        }
    }

    /** One fantasy team of a match: its number within its kind and its team image. */
    class FantasyTeamHolder extends RecyclerView.ViewHolder {
        final TextView number;
        final ImageView image;

        FantasyTeamHolder(View view) {
            super(view);
            number = view.findViewById(R.id.fantasy_team_number);
            image = view.findViewById(R.id.fantasy_team_image);
        }

        /**
         * No click listener is set, so fantasy team rows do nothing on a tap.
         */
        void bind(TeamItem team) {
            // number is a String, so the resource's format argument must accept text. For "2" it
            // fills in "2".
            number.setText(context.getString(R.string.fantasy_team_number, team.number));
            Glide.with(context).load(team.image).placeholder(R.drawable.fantasy_team_placeholder).into(image);
        }
    }
}
