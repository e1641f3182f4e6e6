/*
 * Binds Player values to item_player_trending rows and, on a tap, starts Player_Detail with the
 * player's key under "playerkey". The list is held by reference, so changes the caller makes to it
 * show up once the adapter is notified.
 */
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

import com.belnebex.livescore.fastliveline.livecricket.BrowsePlayer.Activity.Player_Detail;
import com.belnebex.livescore.fastliveline.livecricket.R;
import com.bumptech.glide.Glide;

import java.util.List;

/** Rows of players: picture, name, team and role; a tap opens the player's profile. */
public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.Holder> {
    private final Context context;
    private final List<Player> players;

    public PlayerAdapter(Context context, List<Player> players) {
        this.context = context;
        this.players = players;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_player_trending, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Player player = players.get(position);
        holder.name.setText(player.name);
        // Team and role share one text with a bullet between them, e.g. team "IND" and role
        // "Bowler" show "IND • Bowler".
        holder.team.setText(player.team + " \u2022 " + player.role);
        // player_placeholder shows while the picture loads.
        Glide.with(context).load(player.image).placeholder(R.drawable.player_placeholder).into(holder.image);
        // The listener is set anew on each bind and captures this position's player. A recycled
        // row therefore opens the profile of the player it now shows.
        holder.itemView.setOnClickListener(v -> context.startActivity(
                new Intent(context, Player_Detail.class).putExtra("playerkey", player.key)));
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView team;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.player_image);
            name = view.findViewById(R.id.player_name);
            team = view.findViewById(R.id.player_team);
        }
    }
}
