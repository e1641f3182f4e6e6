/*
 * Handles the trending-players reply. It replaces the contents of the activity's players list with
 * the parsed players, sets a new PlayerAdapter over that list on the RecyclerView, and hides the
 * loading container.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.BrowseTopPlayer.Activity.Top_Player_Activity;

import java.util.ArrayList;

/** The trending players arrived: keeps them as the screen's full list and shows them. */
public class PlayerListSuccessListener implements Response.Listener<ArrayList<Player>> {
    private final Top_Player_Activity activity;

    public PlayerListSuccessListener(Top_Player_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Player> players) {
        // Clearing first keeps a repeated load from appending duplicates.
        activity.players.clear();
        activity.players.addAll(players);
        activity.playerAdapter = new PlayerAdapter(activity, activity.players);
        activity.recyclerView.setAdapter(activity.playerAdapter);
        activity.container.setVisibility(View.GONE);
    }
}
