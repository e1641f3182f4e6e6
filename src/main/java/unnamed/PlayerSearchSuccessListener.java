/*
 * Handles a search reply. It appends the parsed players to the activity's filteredPlayers, sets a
 * new PlayerAdapter over that list on the RecyclerView, and hides the loading container.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.BrowseTopPlayer.Activity.Top_Player_Activity;

import java.util.ArrayList;

/** A search's players arrived: shows only them (the screen empties the list before each search). */
public class PlayerSearchSuccessListener implements Response.Listener<ArrayList<Player>> {
    private final Top_Player_Activity activity;

    public PlayerSearchSuccessListener(Top_Player_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Player> players) {
        // addAll appends without clearing, so the list holds only this search's players only if
        // filteredPlayers was emptied before the request.
        activity.filteredPlayers.addAll(players);
        activity.playerAdapter = new PlayerAdapter(activity, activity.filteredPlayers);
        activity.recyclerView.setAdapter(activity.playerAdapter);
        activity.container.setVisibility(View.GONE);
    }
}
