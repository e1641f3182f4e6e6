/*
 * Shows search results on the teams screen: it refills the activity's filteredTeams, binds a new
 * TeamAdapter over that list and hides the loading container.
 */
package unnamed;

import android.view.View;

import com.android.volley.Response;
import com.belnebex.livescore.fastliveline.livecricket.BrowseTeams.Activity.TeamList_Activity;

import java.util.ArrayList;

/** A search's teams arrived: shows only them, keeping the full list for later. */
public class TeamSearchSuccessListener implements Response.Listener<ArrayList<Team>> {
    private final TeamList_Activity activity;

    public TeamSearchSuccessListener(TeamList_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Team> teams) {
        // Cleared and refilled rather than replaced, so the activity's filteredTeams reference
        // stays the list that the new adapter shows.
        activity.filteredTeams.clear();
        activity.filteredTeams.addAll(teams);
        activity.adapter = new TeamAdapter(activity, activity.filteredTeams);
        activity.recyclerView.setAdapter(activity.adapter);
        activity.container.setVisibility(View.GONE);
    }
}
